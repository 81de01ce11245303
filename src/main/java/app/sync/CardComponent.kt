package app.sync

import android.content.Context
import app.api.BackendApi
import app.stats.DayStore
import com.valvaza.data.Day
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The usage upload: every stored day goes to POST /me/stats, which the server stores per date
 * (replacing an earlier upload of that date) and the leaderboard sums. */
object CardComponent {
    suspend fun sync(context: Context) {
        val days = BackendApi.json.encodeToJsonElement(ListSerializer(Day.serializer()), DayStore.loadAllDays())
        BackendApi.request("POST", "/me/stats", buildJsonObject { put("days", days) }.toString())
    }
}
