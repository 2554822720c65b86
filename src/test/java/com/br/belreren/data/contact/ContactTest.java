/*
 * Checks that Contact.getContactReason maps the labels Elogio, Sugestão and Reclamação to
 * upper-case codes without accents. Text that matches no label exactly, such as lower-case elogio,
 * comes back unchanged.
 */
package com.br.belreren.data.contact;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.br.belreren.CRMApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void eachLabelGivesItsCodeAndOtherTextComesBack() {
        Context context = CRMApp.getContext();
        assertEquals("ELOGIO", Contact.getContactReason("Elogio", context));
        assertEquals("SUGESTAO", Contact.getContactReason("Sugestão", context));
        assertEquals("RECLAMACAO", Contact.getContactReason("Reclamação", context));
        assertEquals("elogio", Contact.getContactReason("elogio", context));
    }
}
