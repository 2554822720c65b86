/*
 * Tests ContactsContractUtil against ContactsProviderStub and a real MainActivity under
 * Robolectric. The first test stores a contact through updateContact. It then checks that a lookup
 * by number ignores formatting: a differently punctuated form of the stored number is found, but
 * another number is not. The second test checks the request codes, actions, types and extras of
 * the insert and pick intents started from a fragment.
 */
package com.br.belreren.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.br.belreren.CRMApp;
import com.br.belreren.MainActivity;
import com.br.belreren.data.whatsappContact.WhatsappContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.ContactsProviderStub;

@RunWith(RobolectricTestRunner.class)
public class ContactsContractUtilTest {

    private final WhatsappContact contact = new WhatsappContact();

    {
        contact.setCompanyName("Belreren");
        contact.setName("Ana");
        contact.setNumber("(11) 98765-4321");
    }

    @Test
    public void addedNumberIsFoundAndAnotherIsNot() {
        // Registers the stub under the contacts authority, so the helper's queries and inserts
        // reach its in-memory table.
        Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
        Context context = CRMApp.getContext();
        assertFalse(ContactsContractUtil.checkPhoneContactExists("(11) 98765-4321", context));

        // Stores the contact in the stub; the test needs only the true result and the lookups that
        // follow.
        assertTrue(ContactsContractUtil.updateContact(contact, 7, context));

        assertTrue(ContactsContractUtil.checkPhoneContactExists("11 98765 4321", context));
        assertFalse(ContactsContractUtil.checkPhoneContactExists("(11) 91234-5678", context));
    }

    @Test
    public void insertAndPickIntentsLeaveWithTheirRequestCodes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so its startActivityForResult goes through the
        // activity and is recorded by the activity's shadow.
        activity.getFragmentManager().beginTransaction().add(fragment, "contato").commitNow();

        ContactsContractUtil.createContactIntent(fragment, contact);
        ShadowActivity.IntentForResult insert = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(33, insert.requestCode);
        assertEquals(Intent.ACTION_INSERT, insert.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, insert.intent.getType());
        // The display name joins the company name and the name with a space.
        assertEquals("Belreren Ana", insert.intent.getStringExtra(ContactsContract.Intents.Insert.NAME));
        // The mask is stripped and +55 is put in front: "(11) 98765-4321" gives "+5511987654321".
        assertEquals("+5511987654321", insert.intent.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals(Phone.TYPE_MOBILE, insert.intent.getIntExtra(ContactsContract.Intents.Insert.PHONE_TYPE, -1));

        ContactsContractUtil.showSelectContactDialog(fragment);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(34, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(Phone.CONTENT_TYPE, pick.intent.getType());
    }
}
