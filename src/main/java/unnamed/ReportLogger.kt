package unnamed

object ReportLogger {
    /** A widget entry's report, to the Android log like the app's other reports. */
    @JvmStatic
    fun report(event: String, action: String, userType: Int, source: String, extra: String) =
        EventReporter.report("$event $action user=$userType $source $extra", "widget")
}
