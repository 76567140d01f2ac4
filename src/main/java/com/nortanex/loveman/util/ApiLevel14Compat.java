/*
 * An empty class that declares no members, marked for API level 14.
 */
package com.nortanex.loveman.util;

import android.annotation.TargetApi;

@TargetApi(14)
public class ApiLevel14Compat {
}
