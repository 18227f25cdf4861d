package com.prinevio.azkarga.presentation.screen.help.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.help.model.TipsCategory
import unnamed.AppBaseActivity
import unnamed.HelpCardBinding
import unnamed.HelpQuestionsBinding

/**
 * The driving tips screen: the tips title and one card per tips category. The categories arrive as
 * a JSON string extra, in the TipsCategory shape.
 */
class ListDrivingTipsActivity : AppBaseActivity() {

    private lateinit var binding: HelpQuestionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HelpQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyBarStyle(R.color.status_bar_default, binding.resultsList, binding.root)

        binding.includedBinding.titleView.text = intent.getStringExtra("intent_driving_tips_title")
        binding.includedBinding.closeButton.setOnClickListener { finish() }
        binding.includedBinding.linkView.setOnClickListener { finish() }

        val categories: List<TipsCategory> = Gson().fromJson(
            intent.getStringExtra("intent_driving_tips_category"),
            object : TypeToken<List<TipsCategory>>() {}.type
        ) ?: emptyList()
        binding.noResultsView.visibility = if (categories.isEmpty()) View.VISIBLE else View.GONE
        binding.resultsList.layoutManager = LinearLayoutManager(this)
        binding.resultsList.adapter = TipsCategoryAdapter(categories)
    }

    private class TipsCategoryAdapter(private val categories: List<TipsCategory>) :
        RecyclerView.Adapter<TipsCategoryAdapter.TipsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipsViewHolder =
            TipsViewHolder(HelpCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = categories.size

        override fun onBindViewHolder(holder: TipsViewHolder, position: Int) {
            holder.binding.tvTitle.text = categories[position].title
        }

        class TipsViewHolder(val binding: HelpCardBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
