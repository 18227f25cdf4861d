/*
 * Shows one RecyclerView row per BadgeHistory entry. Each row gets a year subtitle, a title
 * comparing the count of badges with level3 earned to the total entry count, and a nested list
 * backed by a new BadgesAdapter that receives the click listener. onBindViewHolder skips null
 * entries, and bind only hides the header when an entry's badges list is null.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.data.model.community.BadgeHistory
import com.prinevio.azkarga.data.model.community.BadgeHistoryItem
import java.time.LocalDate
import kotlin.Unit

class BadgeHistoryAdapter(private val context: Context, private val badgeHistory: List<BadgeHistory?>, private val listener: (Int) -> Unit) : RecyclerView.Adapter<BadgeHistoryAdapter.BadgeHistoryViewHolder>() {
    private lateinit var recyclerViewBadgesAdapter: BadgesAdapter

    override fun getItemCount(): Int {
        return badgeHistory.size
    }

    /**
     * Counts only entries whose earnedLevel.level3 is exactly true, so null items or a null
     * earnedLevel count as not earned; for example [true, false, null] gives "1". Any exception
     * yields an empty string.
     */
    fun countEarnedBadges(badges: List<BadgeHistoryItem?>): String {
        return try {
            badges.count { it?.earnedLevel?.level3 == true }.toString()
        } catch (e: Exception) {
            ""
        }
    }

    override fun onBindViewHolder(holder: BadgeHistoryViewHolder, position: Int) {
        if(badgeHistory[position] != null){
            holder.bind(badgeHistory[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeHistoryViewHolder {
        val binding = BadgeHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return BadgeHistoryViewHolder(binding)
    }

    inner class BadgeHistoryViewHolder(private val binding: BadgeHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(history: BadgeHistory?) {
            binding.headerLayout.visibility = View.GONE
            if(history != null && history.badges != null) {
                // The current year shows the localized this-year string, and any other year is
                // printed as its toString.
                if(history.year != null && LocalDate.now().year == history.year.toInt()){
                    binding.subtitleText.text = ContextCompat.getString(context, R.string.community_profile_this_year)
                } else {
                    binding.subtitleText.text = history.year.toString()
                }
                // The title is built from the earned count, the earned-badges label and the total
                // entry count, with single spaces between them.
                binding.titleText.text = StringUtils.concat(countEarnedBadges(history.badges),
                    " ",ContextCompat.getString(context, R.string.community_profile_user_text_earned_badges),
                    " ", history.badges.count().toString())

                // Each bind sets a fresh adapter and layout manager on this row's list. The shared
                // field keeps only the adapter from the most recent bind.
                recyclerViewBadgesAdapter =  BadgesAdapter(context, history.badges, listener)
                binding.primaryList.adapter = recyclerViewBadgesAdapter
                binding.primaryList.layoutManager =  LinearLayoutManager(context)
                recyclerViewBadgesAdapter.notifyDataSetChanged()
            }
        }
    }

}
