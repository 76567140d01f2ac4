package com.nortanex.loveman.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Counts as the lists show them (sold counts, views): above 10000 in 万 with one decimal. */
public class FormatUtilsTest {

    @Test
    public void countsAbove10000AreShownIn10ThousandsRounded() {
        assertEquals("10000", FormatUtils.formatCount(10000));
        assertEquals("1.5万", FormatUtils.formatCount(15000));
        assertEquals("2.4万", FormatUtils.formatCount("23850"));
        assertEquals("", FormatUtils.formatCount((String) null));
    }
}
