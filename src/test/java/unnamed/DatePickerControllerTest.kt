/*
 * Checks DatePickerController's three wheels. The date string follows the wheels, and the day
 * wheel's item count follows the chosen month and year. A change on the month or year wheel is
 * applied after a touch DOWN and UP pair on that wheel. With 2000 as a leap year, February gives
 * 29 days, and a non-leap year gives 28.
 */
package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatePickerControllerTest {
    @Test
    fun theWheelsGiveTheDateAndPickingAMonthFitsItsDays() {
        val picker = DatePickerController(RuntimeEnvironment.getApplication())
        // Months are passed as 1-based numbers, so month = 3 shows as 03 in the string.
        picker.initWheels(day = 7, month = 3, year = 2000)
        assertEquals("2000-03-07", picker.currentDateString)

        // The month wheel is indexed from 0: index 1 is month 2.
        picker.monthWheel.currentItem = 1
        val now = SystemClock.uptimeMillis()
        // Both events use the same time and position. The test relies on the touch ending so the
        // controller reacts to the new month.
        picker.monthWheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        picker.monthWheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Leap-year February: the day wheel shrinks to 29 items, and day 7 is kept.
        assertEquals(29, picker.dayWheel.adapter!!.itemsCount)
        assertEquals("2000-02-07", picker.currentDateString)
    }

    @Test
    fun theDaysFitTheGivenMonthFromTheStartAndAfterAYearIsPicked() {
        val picker = DatePickerController(RuntimeEnvironment.getApplication())
        picker.initWheels(day = 7, month = 2, year = 2000)
        // The day count fits February from the first initialisation, before any touch.
        assertEquals(29, picker.dayWheel.adapter!!.itemsCount)

        // Moving one item along the year wheel must land on a non-leap year for the count to drop
        // from 29 to 28.
        picker.yearWheel.currentItem = picker.yearWheel.currentItem + 1
        val now = SystemClock.uptimeMillis()
        picker.yearWheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        picker.yearWheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(28, picker.dayWheel.adapter!!.itemsCount)
    }
}
