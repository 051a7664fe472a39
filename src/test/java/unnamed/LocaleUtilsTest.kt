/*
 * Checks that applying an Arabic locale stores the ar-EG language tag and reports right-to-left,
 * while a zh-SG locale falls back to en-US and left-to-right.
 */
package unnamed

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LocaleUtilsTest {
    @Test
    fun theAppliedLocaleSetsTheLanguageAndItsDirection() {
        LocaleUtils.applyLocale(Locale("ar", "SA"))
        assertEquals(LocaleUtils.LANG_AR_EG, ImSettings.languageTag)
        assertTrue(LocaleUtils.isRtlLanguage())

        LocaleUtils.applyLocale(Locale("zh", "SG"))
        assertEquals(LocaleUtils.LANG_EN_US, ImSettings.languageTag)
        assertFalse(LocaleUtils.isRtlLanguage())
    }
}
