/*
 * Plain JUnit checks, without Robolectric, of quantity stepping, date formatting and badge count
 * text.
 */
package dravavel.seino.myapplication.classes

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest {
    @Test
    fun quantityNeverDropsBelowOne() {
        // "Minus" at 1 stays 1. An action other than "Plus" or "Minus" returns the count
        // unchanged, as with 3 and "Other".
        assertEquals("1", PropertyContent().QTY(1, "Minus"))
        assertEquals("2", PropertyContent().QTY(3, "Minus"))
        assertEquals("4", PropertyContent().QTY(3, "Plus"))
        assertEquals("3", PropertyContent().QTY(3, "Other"))
    }

    @Test
    fun calendarPadsDayAndMonthButNotTheYear() {
        // The month is zero-based and is shifted by one: setDate(5, 2, 2026) gives "2026-03-05",
        // with day and month padded to two digits.
        val (date, dateTime) = PropertyCalendar().setDate(5, 2, 2026)
        assertEquals("2026-03-05", date)
        assertTrue(dateTime, dateTime.matches(Regex("2026-03-05 \\d\\d:\\d\\d:\\d\\d")))
        assertEquals("2026-12-25", PropertyCalendar().setDate(25, 11, 2026).first)
        // getDate's second value holds the current date and time in the same format.
        assertTrue(PropertyCalendar().getDate().second.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
    }

    @Test
    fun badgeCountShowsPlus99AboveNinetyNineAndNothingForZero() {
        // Counts above 99 show as "+99", and "0" gives an empty string, so no badge text appears.
        assertEquals("+99", PropertyInitialLayout().valueCount("100"))
        assertEquals("99", PropertyInitialLayout().valueCount("99"))
        assertEquals("", PropertyInitialLayout().valueCount("0"))
    }
}
