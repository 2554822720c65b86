/*
 * Maps a localized contact-reason label to a fixed uppercase code by comparing it with three
 * string resources; any other text is returned unchanged.
 */
package com.br.belreren.data.contact;

import android.content.Context;

import com.br.belreren.main_app.R;

public class Contact {
    public static String getContactReason(String contactReason, Context context) {
        // contactReason must be non-null, because equals is called on it rather than on the
        // resource text.
        if (contactReason.equals(context.getString(R.string.compliment))) {
            contactReason = "ELOGIO";
        } else if (contactReason.equals(context.getString(R.string.tip))) {
            contactReason = "SUGESTAO";
        } else if (contactReason.equals(context.getString(R.string.complaint))) {
            contactReason = "RECLAMACAO";
        }
        return contactReason;
    }
}
