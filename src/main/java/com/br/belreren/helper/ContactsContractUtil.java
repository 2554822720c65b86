/*
 * Works with the device contacts provider using a phone number that is stripped of its mask by
 * Util.limpaMascara and prefixed with "+55". One method tests whether any stored phone number
 * contains that value. Another adds the number as a mobile entry to an existing raw contact in one
 * batch. The other two launch the system screens for creating a contact or picking a phone entry,
 * using request codes 33 and 34, which the calling fragment must match when it handles the result.
 */
package com.br.belreren.helper;

import android.app.Fragment;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.br.belreren.Util;
import com.br.belreren.data.whatsappContact.WhatsappContact;
import com.br.belreren.main_app.R;

import java.util.ArrayList;

public class ContactsContractUtil {

    public static boolean checkPhoneContactExists(String phone, Context context) {
        boolean exists = false;
        Cursor cursor = null;
        try {
            // LIKE compares characters literally, so a stored number written with spaces or dashes
            // after "+55" does not contain this unbroken text and is reported as absent.
            String formatedPhone = "+55" + Util.limpaMascara(phone);

            ContentResolver cr = context.getContentResolver();
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};

            String selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " like ?";

            // The % on both sides matches the number anywhere in the stored value; for example, a
            // stored value with extra digits after this number still counts as existing.
            String[] selectionArgs = new String[]{"%" + formatedPhone + "%"};

            cursor = cr.query(uri, projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    exists = true;
                }
            }
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return exists;
    }

    public static boolean updateContact(WhatsappContact whatsappContact, int rawContactID, Context context) {
        boolean success = false;
        String phoneNumber = Util.limpaMascara(whatsappContact.getNumber());
        phoneNumber = "+55" + phoneNumber;

        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();

        // Inserting a Data row under rawContactID adds another phone entry to that raw contact;
        // any phone entries it already has are left in place.
        operationList.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactID)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .build()
        );
        try {
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.failed_to_create_phone_contact, Toast.LENGTH_SHORT).show();
        }
        return success;
    }

    public static void createContactIntent(Fragment fragment, WhatsappContact whatsappContact) {
        String phoneNumber = Util.limpaMascara(whatsappContact.getNumber());
        phoneNumber = "+55" + phoneNumber;

        Intent addContactIntent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        // setType clears the data URI given to the constructor, so the contacts editor is chosen
        // by the Contacts MIME type alone.
        addContactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        addContactIntent.putExtra(ContactsContract.Intents.Insert.NAME, whatsappContact.getCompanyName() + " " + whatsappContact.getName());
        addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        // This extra asks the contacts editor to return to the calling fragment once the save
        // completes, instead of staying open.
        addContactIntent.putExtra("finishActivityOnSaveCompleted", true);
        fragment.startActivityForResult(addContactIntent, 33);
    }

    public static void showSelectContactDialog(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // The phone MIME type makes the picker list phone entries, so the returned URI points to a
        // phone data row; setType also drops the Contacts URI set above.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        fragment.startActivityForResult(intent, 34);
    }
}
