/*
 * Builds timestamp strings from the device calendar in the default time zone. getDate uses the
 * current moment, while setDate takes a chosen day, month and year but the current time of day.
 * Both return the same pair: a date as year-month-day and a date-time as year-month-day
 * hour:minute:second. Every field below 10 is padded to two digits.
 */
package dravavel.seino.myapplication.classes

import java.util.Calendar

class PropertyCalendar {
    fun getDate(): Pair<String, String> {
        val getInstanceMyCalendar = Calendar.getInstance()
        var getYear = getInstanceMyCalendar.get(Calendar.YEAR).toString()
        var getMonth = getInstanceMyCalendar.get(Calendar.MONTH).toString()
        var getDayOfMonth = getInstanceMyCalendar.get(Calendar.DAY_OF_MONTH).toString()

        var getHour = getInstanceMyCalendar.get(Calendar.HOUR_OF_DAY).toString()
        var getMinute = getInstanceMyCalendar.get(Calendar.MINUTE).toString()
        var getSecond = getInstanceMyCalendar.get(Calendar.SECOND).toString()

        // Calendar.MONTH counts from 0, so 1 is added; March comes back as 2, becomes 3 and then
        // "03".
        val countMonth = (getMonth.toInt() + 1).toString()
        getMonth = if(countMonth.toInt() < 10) "0$countMonth" else countMonth
        getDayOfMonth = if(getDayOfMonth.toInt() < 10) "0$getDayOfMonth" else getDayOfMonth
        // HOUR_OF_DAY runs from 0 to 23, so 21 stays "21" and 9 becomes "09".
        getHour = if(getHour.toInt() < 10) "0$getHour" else getHour
        getMinute = if(getMinute.toInt() < 10) "0$getMinute" else getMinute
        getSecond = if(getSecond.toInt() < 10) "0$getSecond" else getSecond
        val Date = "$getYear-$getMonth-$getDayOfMonth"
        val DateTime = "$getYear-$getMonth-$getDayOfMonth $getHour:$getMinute:$getSecond"
        return Pair(Date, DateTime)
    }

    fun setDate(day: Int, month: Int, year: Int): Pair<String, String> {
        val getInstanceMyCalendar = Calendar.getInstance()

        // The time part always comes from now, not from the chosen day.
        var getHour = getInstanceMyCalendar.get(Calendar.HOUR_OF_DAY).toString()
        var getMinute = getInstanceMyCalendar.get(Calendar.MINUTE).toString()
        var getSecond = getInstanceMyCalendar.get(Calendar.SECOND).toString()

        var getDayOfMonth = day.toString()
        // month is expected to be zero-based like Calendar.MONTH, so passing 11 yields "12".
        val countMonth = (month + 1).toString()
        val getYear = year.toString()

        getDayOfMonth = if(getDayOfMonth.toInt() < 10) "0$getDayOfMonth" else getDayOfMonth
        val getMonth = if(countMonth.toInt() < 10) "0$countMonth" else countMonth

        getHour = if(getHour.toInt() < 10) "0$getHour" else getHour
        getMinute = if(getMinute.toInt() < 10) "0$getMinute" else getMinute
        getSecond = if(getSecond.toInt() < 10) "0$getSecond" else getSecond
        val Date = "$getYear-$getMonth-$getDayOfMonth"
        val DateTime = "$getYear-$getMonth-$getDayOfMonth $getHour:$getMinute:$getSecond"
        return Pair(Date, DateTime)
    }


}
