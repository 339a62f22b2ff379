package com.blizzard.tool.statistics.internal.crashreport;

/** How the crash reporter tells the user about a crash: not at all, or with a notification. */
public enum ReportingInteractionMode {
    SILENT,
    NOTIFICATION
}
