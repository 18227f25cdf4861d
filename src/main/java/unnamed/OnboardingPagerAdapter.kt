/*
 * PagerAdapter for a fixed two-page onboarding pager. Both pages are inflated from the same
 * tooltip layout and filled with their own icon, title and body text. Each page is a view added
 * straight to the container, so the view itself is the page key in isViewFromObject and is what
 * destroyItem removes.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class OnboardingPagerAdapter(
    private val context: Context
) : PagerAdapter() {
    override fun getCount(): Int {
        return 2
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so inflate returns the page view itself, which is then added to
        // the container once below.
        val view = inflater.inflate(R.layout.view_tooltip, container, false)

        val bindings = ViewTooltipBinding.bind(view)
        // getCount limits positions to 0 and 1; any other position would keep the layout's default
        // content.
        when (position) {
            0 -> {
                bindings.image.setImageResource(R.drawable.ic_store_white_24dp)
                bindings.title.setText(R.string.start_shopping_on_your_smartwatch)
                bindings.body.setText(R.string.start_shopping_on_your_smartwatch_body)
            }
            1 -> {
                bindings.image.setImageResource(R.drawable.ic_print)
                bindings.title.setText(R.string.print_bill_on_your_smartwatch)
                bindings.body.setText(R.string.print_bill_on_your_smartwatch_body)
            }
        }
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
