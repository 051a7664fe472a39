/*
 * Drives three WheelView columns for picking a year, month and day, wrapping wheels passed in or
 * wheels inflated from layout_date_picker. initWheels must run first: it fills the adapters, sets
 * the starting positions and wires listeners. After that a year change rebuilds the months and
 * days, and a month change rebuilds the days. currentDateString and currentDate read the wheel
 * positions back as a yyyy-MM-dd date.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.jalberex.video.chat.databinding.LayoutDatePickerBinding
import com.jalberex.video.chat.widget.wheel.WheelView
import com.cuteupro.videochat.R
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@StabilityInferred(parameters = 0)
class DatePickerController {

    //年区间设置
    var maxYear: Int = Calendar.getInstance().get(Calendar.YEAR) - 18
    /**
     * Years run from minYear to maxYear inclusive, so with current year Y the list is 1920 to
     * Y-18.
     */
    var minYear: Int = 1920


    //当前显示年的偏移位置
    private var yearOffset =
        Calendar.getInstance()[Calendar.YEAR] - 25 - minYear

    //是否循环滚动
    var isCyclic = true

    //月份文本列表
    private var monthItems: List<String> = ArrayList()

    //年份文本列表
    private var yearItems: List<String> = ArrayList()


    //年选择调轮
    lateinit var yearWheel: WheelView

    //月选择调轮
    lateinit var monthWheel: WheelView

    //日选择调轮
    lateinit var dayWheel: WheelView

    //上下文
    private lateinit var context: Context

    /**
     * Only the Context constructor sets this, so getRootView returns null when existing wheels
     * were passed in.
     */
    private var binding: LayoutDatePickerBinding?=null

    private var initialized=false


    /**
     * Takes the context from the day wheel and inflates nothing.
     */
    constructor(dayView: WheelView,monthView: WheelView,yearView: WheelView){
        this.context=dayView.context
        this.dayWheel=dayView
        this.monthWheel=monthView
        this.yearWheel=yearView
    }
    constructor(context: Context){
        this.context=context
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent and is not attached, so the caller adds
        // getRootView() to its own layout.
        binding = DataBindingUtil.inflate(inflater,
            R.layout.layout_date_picker, null,false)
        this.dayWheel =binding!!.wvDay
        this.monthWheel=binding!!.wvMonth
        this.yearWheel=binding!!.wvYear
    }


    //获取选择的日期
    val currentDate: Date
        @SuppressLint("SimpleDateFormat")
        get() {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            // Parsing uses the default time zone, so the Date is midnight of the chosen day.
            return simpleDateFormat.parse(currentDateString)
        }

    val currentDateString: String
        get() {
            // The day number is position + 1, which holds because day lists always start at 1.
            val day = dayWheel.currentItem+1
            val month = monthWheel.currentItem + 1
            // The year is read from the adapter's item text, not the position, because the list
            // starts at minYear: position 80 with minYear 1920 gives 2000.
            val selectedYear =
                yearWheel.adapter?.getItem(yearWheel.currentItem)
            // DecimalFormat("00") pads single digits, so month 3 and day 7 give 2000-03-07.
            return "${selectedYear}-${DecimalFormat("00").format(month)}-${
                DecimalFormat("00").format(day)
            }"
        }
    /**
     * Month is 1-based here, so the default adds 1 to Calendar's 0-based month.
     */
    fun buildDayList(
        year: Int = Calendar.getInstance()[Calendar.YEAR],
        month: Int = Calendar.getInstance()[Calendar.MONTH] + 1
    ):List<String> {
       val day= getMaxDay(year,month)

        val dayItems: MutableList<String> = ArrayList()
        for (i in 1..day) {
            dayItems.add(i.toString())
        }
        return dayItems
    }

     fun getMaxDay(year:Int,month:Int):Int {
         val instance: Calendar =  Calendar.getInstance()
         // Setting day 1 first stops a date like the 31st from rolling February into March, which
         // would make getActualMaximum return 31 instead of 28 or 29.
         instance.set(Calendar.DAY_OF_MONTH, 1)
         instance.set(Calendar.MONTH, month - 1)
         instance.set(Calendar.YEAR, year)
        // For example, getMaxDay(2000, 2) returns 29 and getMaxDay(2001, 2) returns 28.
        return instance.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
    fun buildYearList(
    ):List<String> {
        val yearItems: MutableList<String> = ArrayList()
        // If minYear is greater than maxYear, the range is empty and so is the list.
        for (i in minYear..maxYear) {
            yearItems.add(i.toString())
        }
        return yearItems
    }

    /**
     * day and month are 1-based, and year must lie within minYear..maxYear for its offset to land
     * on a list item.
     */
    fun initWheels(
        day: Int = 1,
        month: Int = 1,
        year: Int = Calendar.getInstance()[Calendar.YEAR] - 25
    ) {
        initialized=true
        yearOffset = year - minYear
        // Month wheel position i stands for month i + 1, so the array is read in calendar order.
        val monthArray = context.resources.getStringArray(R.array.month)
        monthItems = monthArray.toList()
        yearItems = buildYearList()

        monthWheel.adapter = ListWheelAdapter(monthItems)
        yearWheel.adapter = ListWheelAdapter(yearItems)
        // The first day list is built from the given year and month.
        dayWheel.adapter = ListWheelAdapter(buildDayList(year, month))
        yearWheel.isCyclic = isCyclic
        monthWheel.isCyclic = isCyclic
        dayWheel.isCyclic = isCyclic
        //设置初始位置
        yearWheel.currentItem=yearOffset
        // The 1-based arguments become 0-based wheel positions.
        monthWheel.currentItem=month-1
        dayWheel.currentItem=day-1
        monthWheel.textSize=20f
        yearWheel.textSize=20f
        dayWheel.textSize=20f
        // 设置监听器
        yearWheel.setOnItemSelectedListener { index: Int ->
            updateMonthAdapter(
                index
            )
        }
        // The selected position is passed on as the month index, and updateDayAdapter adds 1 to
        // it.
        monthWheel.setOnItemSelectedListener { index: Int ->
            updateDayAdapter(
                index
            )
        }
    }

  /**
   * index is not used. The month list is rebuilt unchanged, and then the days are recomputed for
   * the current month under the new year, so February drops from 29 days to 28 when moving from
   * 2000 to 2001.
   */
  private  fun updateMonthAdapter(  index: Int) {
      val adapter: ListWheelAdapter<String> = ListWheelAdapter(monthItems)
      monthWheel.adapter = adapter
      updateDayAdapter(monthWheel.currentItem)
    }

    private  fun updateDayAdapter(index: Int) {
        // The year is parsed from the list text at the year wheel's position, so yearItems must
        // already be filled by initWheels.
        val year= yearItems[yearWheel.currentItem].toInt()
        val days = buildDayList(year, index + 1)
        val adapter = ListWheelAdapter(days)
        dayWheel.adapter = adapter
    }
    fun getRootView(): View? {
        return binding?.root
    }

    fun isInitialized(): Boolean {
        return initialized
    }
}
