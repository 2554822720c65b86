/*
 * Supplies the labels for distance-related fields, mostly read from string resources through
 * CRMApp.getContext(), with "km" as the unit suffix. Each method also holds an alternative
 * hours-based text, such as "Horímetro", behind a comparison of two fixed literals. Because those
 * literals differ, that branch is not taken and the resource text or "km" is returned, and
 * replaceToCustomKm hands back its argument unchanged.
 */
package com.br.belreren.helper;

import com.br.belreren.CRMApp;
import com.br.belreren.main_app.R;

public class CustomTextUtil {

    public static String getKmAtualText() {
        // The resource is read anew on every call, so the label follows the current locale of the
        // application context.
        String text = CRMApp.getContext().getText(R.string.quilometragem_atual).toString();
        if ("clientealfa".equals("clientebeta")) {
            text = "Horímetro";
        }
        return text;
    }

    public static String getKmSufix() {
        // The suffix is a literal rather than a resource, so it stays "km" in every locale.
        String text = "km";
        if ("clientealfa".equals("clientebeta")) {
            text = "horas";
        }
        return text;
    }

    public static String getKmAtualDoisPontos() {
        String text = CRMApp.getContext().getText(R.string.km_atual_dois_pontos).toString();
        if ("clientealfa".equals("clientebeta")) {
            text = "Horímetro:";
        }
        return text;
    }

    public static String getKmAtual() {
        String text = CRMApp.getContext().getText(R.string.km_atual).toString();
        if ("clientealfa".equals("clientebeta")) {
            text = "Horímetro";
        }
        return text;
    }

    public static String replaceToCustomKm(String text) {
        if ("clientealfa".equals("clientebeta")) {
            // String.replace would change every occurrence of "km", including inside longer words,
            // for example "kms" becoming "horass".
            text = text.replace("km","horas");
        }
        return text;
    }

    public static String getQuilometragemAtual() {
        String text = CRMApp.getContext().getText(R.string.quilometragem_atual).toString();
        if ("clientealfa".equals("clientebeta")) {
            text = "Horímetro";
        }
        return text;
    }

    public static String getKmRolled() {
        String text = CRMApp.getContext().getText(R.string.quilometros_rodados).toString();
        if ("clientealfa".equals("clientebeta")) {
            text = "Horas utilizadas";
        }
        return text;
    }

    public static String getUpdateKmUpperCase() {
        String text = CRMApp.getContext().getText(R.string.atualizar_km_uppercase).toString();
        if ("clientealfa".equals("clientebeta")) {
            text = "Atualizar Horas";
        }
        return text;
    }

    public static String getUpdateKmText() {
        // This returns the dialog message resource, while its alternative is the same short text
        // as getUpdateKmUpperCase.
        String text = CRMApp.getContext().getText(R.string.meucarro_updatekm_message_dialog).toString();
        if ("clientealfa".equals("clientebeta")) {
            text = "Atualizar Horas";
        }
        return text;
    }


}
