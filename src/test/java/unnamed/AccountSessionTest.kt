/*
 * Checks that SpToMmkvMigrator carries an account from SharedPreferences into the session. It
 * writes the uid, token, user type and diamond balance to the default preferences, and a setting
 * to the per-account preferences for uid 42. After migrateAll, the test reads everything back
 * through the session and store accessors and checks that the migrated flag is set.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountSessionTest {
    @Test
    fun migratedAccountBecomesTheSessionAndOwnsItsSettings() {
        awaitSpMigrated()
        // commit writes synchronously, so these values are stored before the migrator reads them.
        AccountSession.getDefaultPreferences().edit().putLong("uid", 42L).putString("userToken", "t")
            .putLong("userType", 2L).putLong("assetDiamond", 120L).commit()
        // The per-account preferences are keyed by the uid as a string, so "42" matches the uid
        // written above.
        AccountSession.getPreferences("42").edit().putBoolean("can_show_match_rule", false).commit()

        SpToMmkvMigrator().migrateAll()

        assertEquals(42L, UserConfigs.getUid())
        assertEquals("t", UserManager.getAccessToken())
        // The user type is stored as a Long (2L) and read back as an Int (2).
        assertEquals(2, AccountSession.userType())
        assertEquals(120L, AccountSession.diamondBalance())
        // The MMKV id the user now owns is the uid as a string.
        assertEquals("42", UserManager.userMmkvId())
        // The false written to the account's own preferences is visible through MatchGuideStore
        // after migration.
        assertFalse(MatchGuideStore.canShowMatchRule())
        assertTrue(AppPreferences.isSpMigrated())
    }
}
