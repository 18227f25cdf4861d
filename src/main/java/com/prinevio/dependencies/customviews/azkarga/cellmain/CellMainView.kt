/*
 * Shows a list of cell rows: the constructor inflates the cell layout into this view, finds its
 * RecyclerView and gives it a vertical LinearLayoutManager. Each call to setItems hands the list
 * to a new ItemListAdapter2. Only in the layout editor preview does init fill in two sample items
 * itself.
 */
package com.prinevio.dependencies.customviews.azkarga.cellmain

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.CellItem
import unnamed.DrawableIds
import unnamed.ItemListAdapter2
import unnamed.LayoutIds2
import unnamed.ViewIds2

class CellMainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init from the inflated layout; both initLayoutManager and setItems read it,
     * so it must be found before either runs.
     */
    private val recyclerView: RecyclerView

    init {
        inflate(context, LayoutIds2.cellMain, this)
        recyclerView = findViewById(ViewIds2.cellRecyclerView)
        initLayoutManager()
        // isInEditMode is true only in the layout editor, so at runtime the list shows nothing
        // until a caller invokes setItems.
        if (isInEditMode) setItems(listOf(
            CellItem(
                drawable = DrawableIds.mockIcon,
                title= "Mock Title 1",
                description= "Mock Description 1",
                middleText= "Mock Supporting Text 1",
                rightText= "Mock Value 1",
                action= { mockActionOne()}),
            CellItem(
                drawable = DrawableIds.mockIcon,
                title= "Mock Title 2",
                description= "Mock Description 2",
                middleText= "Mock Supporting Text 2",
                rightText= "Mock Value 2",
                action= { mockActionTwo()})
        ))
    }

    companion object {
        private fun mockActionOne() {}
        private fun mockActionTwo() {}
    }

    private fun initLayoutManager() {
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Replaces the whole adapter on every call instead of updating the existing one, so rows from
     * the previous list are dropped.
     */
    fun setItems(items: List<CellItem>) {
        recyclerView.adapter = ItemListAdapter2(items)
    }
}
