package app.stats

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import app.surface.SocialApp
import com.valvaza.data.AppDay
import com.valvaza.data.Day
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

/**
 * The one place [Day] is persisted (a JSON blob per local day in SharedPreferences) and where the
 * in-memory model of *today* lives.
 */
object DayStore {
    val json = Json { encodeDefaults = true }
    /**
     * Reading this before init throws, because appContext is still unset.
     */
    val prefs: SharedPreferences
        get() = appContext.getSharedPreferences("stats", Context.MODE_PRIVATE)

    /** Application context captured in [init]. */
    private lateinit var appContext: Context

    /** Today's in-memory model; changed through [updateAppDay]. */
    val todayFlow = MutableStateFlow(Day(LocalDate.now().toString()))
    val currentFlow: StateFlow<Day> = todayFlow

    /** Videos counted per app by the service; starts empty. */
    val counts = MutableStateFlow<Map<SocialApp, Int>>(emptyMap())
    val statsFlow: StateFlow<Map<SocialApp, Int>> = counts

    /** One-time setup: keeps the application context and loads today's stored day. */
    fun init(wrapper: ContextWrapper) {
        // Later calls do nothing, so today is loaded only once per process.
        if (::appContext.isInitialized) return
        appContext = wrapper.applicationContext
        val key = LocalDate.now().toString()
        val storedJson = prefs.getString(key, null)
        val start = if (storedJson != null) parseDay(storedJson) else null
        // A missing or unreadable stored blob starts today as an empty Day.
        todayFlow.value = start ?: Day(key)
    }

    /** Roll today over if local midnight passed since it was loaded, so the first write after
     *  midnight goes to a fresh day instead of yesterday's. */
    fun refreshToday() {
        val today = LocalDate.now().toString()
        if (todayFlow.value.date != today) {
            val storedJson = prefs.getString(today, null)
            val start = if (storedJson != null) parseDay(storedJson) else null
            todayFlow.value = start ?: Day(today)
        }
    }

    /**
     * Parse failures become null, so one corrupt entry is skipped and does not throw.
     */
    private fun parseDay(string: String): Day? = runCatching { json.decodeFromString(Day.serializer(), string) }.getOrNull()

    fun loadAllDays(): List<Day> {
        val loaded =
            prefs.all
                .mapNotNull { (key, value) ->
                    val day = (value as? String)?.let(::parseDay)
                    if (day == null || day.date != key) null else day // the blob's own date must agree with its key
                }.filterNot { it.date == todayFlow.value.date }
        // Dates are ISO strings from LocalDate, so string order is date order.
        return (loaded + todayFlow.value).sortedWith(SortComparator(1))
    }

    /** Read, change and write today's [AppDay] for a social app. */
    fun updateAppDay(
        app: SocialApp,
        changing: Function2<Day, AppDay, Pair<Day, AppDay>>,
    ) {
        // Runs first so a write after midnight lands on the new date.
        refreshToday()
        val current = todayFlow.value
        // An app with no record yet starts at zero videos and zero seconds.
        val (currentDay, currentApp) = changing(current, current.apps[app] ?: AppDay(0, 0L))
        // Merges into the Day returned by changing, since IncrementCount also changes its hours.
        val newApps = currentDay.apps.toMutableMap()
        newApps[app] = currentApp
        val newDay = currentDay.copy(apps = newApps)
        // Memory is updated first; apply writes to disk in the background.
        todayFlow.value = newDay
        prefs.edit().putString(newDay.date, json.encodeToString(Day.serializer(), newDay)).apply()
    }
}
