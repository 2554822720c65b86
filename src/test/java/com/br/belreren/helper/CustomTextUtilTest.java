/*
 * Checks the fixed text that each CustomTextUtil getter returns under Robolectric's resources. It
 * also checks that replaceToCustomKm leaves "120 km" as it is. Note that getKmAtualText and
 * getQuilometragemAtual give the same text.
 */
package com.br.belreren.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTextUtilTest {

    @Test
    public void kmTextsComeFromTheAppStrings() {
        assertEquals("Quilometragem atual", CustomTextUtil.getKmAtualText());
        assertEquals("Quilometragem atual", CustomTextUtil.getQuilometragemAtual());
        assertEquals("km", CustomTextUtil.getKmSufix());
        assertEquals("Km atual:", CustomTextUtil.getKmAtualDoisPontos());
        assertEquals("Km atual", CustomTextUtil.getKmAtual());
        assertEquals("Quilômetros rodados", CustomTextUtil.getKmRolled());
        assertEquals("ATUALIZAR KM", CustomTextUtil.getUpdateKmUpperCase());
        assertEquals("Atualizar Km", CustomTextUtil.getUpdateKmText());
        assertEquals("120 km", CustomTextUtil.replaceToCustomKm("120 km"));
    }
}
