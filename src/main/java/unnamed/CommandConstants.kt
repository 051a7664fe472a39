/*
 * Holds integer, long and string constants, a plain getter per constant, and three membership
 * tests over command IDs. The getters only return const values, so there is no shared state and no
 * call order. The tests are independent when-expressions over literal IDs. getCommandIds lists the
 * same fourteen IDs that isStandardCommand accepts, so editing one set without the other makes
 * them disagree.
 */
package unnamed

object CommandConstants {
    const val MSG_TYPE_TEXT = 0
    const val MSG_TYPE_IMAGE = 0
    
    const val STATUS_NONE = 0
    const val STATUS_PENDING = 0
    const val RESULT_OK = 0
    const val RESULT_FAIL = 0
    
    const val ROLE_NONE = 0
    const val TIME_ZERO = 0L
    const val FLAG_NONE = 0
    const val FLAG_ONE = 1
    const val FLAG_TWO = 1
    const val LIMIT_PAGE = 100
    
    /**
     * The three codes below are offsets from this base, 10000 + 1 = 10001 up to 10003, so changing
     * it moves all three.
     */
    const val CODE_BASE = 10000
    const val CODE_LOGIN = CODE_BASE + 1
    const val CODE_LOGOUT = CODE_BASE + 2
    const val CODE_REFRESH = CODE_BASE + 3
    
    const val ENABLED_ONE = 1
    
    const val LEVEL_ONE = 1
    
    const val TIMEOUT_UNIT = 1L
    const val TYPE_ONE = 1
    const val TYPE_TWO = 2
    
    /**
     * These are distinct powers of two, so each uses its own bit: SCOPE_ONE or SCOPE_FOUR gives 5,
     * and 5 and SCOPE_TWO is 0. The mask values share this layout.
     */
    const val SCOPE_ONE = 1
    const val SCOPE_TWO = 2
    const val SCOPE_FOUR = 4
    const val SCOPE_EIGHT = 8
    const val SCOPE_SIXTEEN = 16
    
    const val MASK_ONE = 1
    const val MASK_TWO = 2
    const val MASK_FOUR = 4
    const val MASK_EIGHT = 8
    
    /**
     * These Long IDs are literals, so although ID_A to ID_C equal CODE_LOGIN to CODE_REFRESH in
     * value, they do not follow CODE_BASE.
     */
    const val ID_A = 10001L
    const val ID_B = 10002L
    const val ID_C = 10003L
    const val ID_D = 10004L
    const val ID_E = 10005L
    const val ID_F = 10006L
    const val ID_G = 10007L
    const val ID_H = 10007L
    
    const val KEY_USER_INFO = "KEY_USER_INFO"
    
    const val SIGN_ONE = 1
    const val SIGN_TWO = 2
    const val SIGN_THREE = 3
    const val SIGN_FOUR = 4
    const val SIGN_FIVE = 5
    const val SIGN_SIX = 6
    const val SIGN_SEVEN = 7
    const val SIGN_EIGHT = 8
    const val SIGN_NINE = 9
    const val SIGN_TEN = 10
    const val SIGN_ELEVEN = 11
    const val SIGN_TWELVE = 12
    
    const val CODE_EXTRA = 10000001
    const val FLAG_EXTRA = 1
    
    // Helper functions to access constants
    fun getMsgTypeText(): Int = MSG_TYPE_TEXT
    /**
     * Each getter returns its const unchanged. Const values are inlined into callers at compile
     * time, so code in other modules that reads a constant directly sees a new value only after
     * recompiling, while getter calls see it at once.
     */
    fun getMsgTypeImage(): Int = MSG_TYPE_IMAGE
    fun getStatusNone(): Int = STATUS_NONE
    fun getStatusPending(): Int = STATUS_PENDING
    fun getResultOk(): Int = RESULT_OK
    fun getFlagNone(): Int = FLAG_NONE
    fun getFlagOne(): Int = FLAG_ONE
    fun getFlagTwo(): Int = FLAG_TWO
    fun getResultFail(): Int = RESULT_FAIL
    fun getLimitPage(): Int = LIMIT_PAGE
    fun getEnabledOne(): Int = ENABLED_ONE
    fun getLevelOne(): Int = LEVEL_ONE
    fun getTimeoutUnit(): Long = TIMEOUT_UNIT
    fun getTimeZero(): Long = TIME_ZERO
    fun getRoleNone(): Int = ROLE_NONE
    fun getTypeOne(): Int = TYPE_ONE
    fun getTypeTwo(): Int = TYPE_TWO
    fun getScopeOne(): Int = SCOPE_ONE
    fun getScopeTwo(): Int = SCOPE_TWO
    fun getScopeFour(): Int = SCOPE_FOUR
    fun getScopeEight(): Int = SCOPE_EIGHT
    fun getScopeSixteen(): Int = SCOPE_SIXTEEN
    fun getMaskOne(): Int = MASK_ONE
    fun getMaskTwo(): Int = MASK_TWO
    fun getMaskFour(): Int = MASK_FOUR
    fun getMaskEight(): Int = MASK_EIGHT
    fun getIdA(): Long = ID_A
    fun getIdB(): Long = ID_B
    fun getIdC(): Long = ID_C
    fun getIdD(): Long = ID_D
    fun getIdE(): Long = ID_E
    fun getIdF(): Long = ID_F
    fun getIdG(): Long = ID_G
    fun getIdH(): Long = ID_H
    fun getUserInfoKey(): String = KEY_USER_INFO
    fun getCodeBase(): Int = CODE_BASE
    fun getCodeLogin(): Int = CODE_LOGIN
    fun getCodeLogout(): Int = CODE_LOGOUT
    fun getCodeRefresh(): Int = CODE_REFRESH
    fun getSignOne(): Int = SIGN_ONE
    fun getSignTwo(): Int = SIGN_TWO
    fun getSignThree(): Int = SIGN_THREE
    fun getSignFour(): Int = SIGN_FOUR
    fun getSignFive(): Int = SIGN_FIVE
    fun getSignSix(): Int = SIGN_SIX
    fun getSignSeven(): Int = SIGN_SEVEN
    fun getSignEight(): Int = SIGN_EIGHT
    fun getSignNine(): Int = SIGN_NINE
    fun getSignTen(): Int = SIGN_TEN
    fun getSignEleven(): Int = SIGN_ELEVEN
    fun getSignTwelve(): Int = SIGN_TWELVE
    fun getCodeExtra(): Int = CODE_EXTRA
    fun getFlagExtra(): Int = FLAG_EXTRA
    
    // Command ID helper functions
    fun isStandardCommand(cmd: Int): Boolean {
        // Matches exact values only, so any unlisted ID, including a negative one, yields false.
        // Every ID accepted here is also accepted by the retry and blocking tests.
        return when (cmd) {
            2001,
            2003,
            2005,
            2007,
            2009,
            2011,
            2019,
            2021,
            2025,
            2037,
            2039,
            2043,
            2044,
            2048 -> true
            else -> false
        }
    }
    
    fun isRetryCommand(cmd: Int): Boolean {
        // Accepts the fourteen standard IDs plus thirteen more. The branch is unsorted, so scan
        // all of it before adding an ID.
        return when (cmd) {
            2005,
            2019,
            2021,
            2023,
            2025,
            2037,
            2039,
            2041,
            2092,
            2093,
            2001,
            2002,
            2003,
            2007,
            2008,
            2009,
            2010,
            2011,
            2043,
            2044,
            2045,
            2046,
            2047,
            2048,
            2050,
            2051,
            2052 -> true
            else -> false
        }
    }
    
    fun isBlockingCommand(cmd: Int): Boolean {
        // Differs from isRetryCommand: 2059 and 2065 give true only here, while 2008, 2010, 2041,
        // 2092 and 2093 give true only there.
        return when (cmd) {
            2001,
            2002,
            2003,
            2005,
            2007,
            2009,
            2011,
            2019,
            2021,
            2023,
            2025,
            2037,
            2039,
            2059,
            2065,
            2043,
            2044,
            2045,
            2046,
            2047,
            2048,
            2050,
            2051,
            2052 -> true
            else -> false
        }
    }
    
    /**
     * 获取命令ID列表
     * @return 命令ID列表
     */
    fun getCommandIds(): List<Int> = listOf(
            2001,
            2003,
            2005,
            2007,
            2009,
            2011,
            2019,
            2021,
            2025,
            2037,
            2039,
            2043,
            2044,
            2048
            )
}
