package app.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import app.binding.CardPairBinding
import app.binding.CardViewBinding
import app.binding.CourseItemBinding
import app.binding.ExamRowHolder
import app.binding.MultiLayoutBinding
import app.ui.CustomDoubtsFragment
import app.ui.DeliveryPincodeFragment
import app.ui.DemoFragment
import app.ui.HomeFragment
import app.ui.HomeFragment2
import app.ui.HomeFragment4
import app.ui.MyCourseFragment
import app.ui.MyTestSeriesFragment
import app.ui.PickerClickListener
import app.ui.PincodeFragment
import app.ui.ProductInfoFragment
import app.ui.PurchasedCourseFragment
import app.ui.RequestFormFragment
import com.tornevo.core.activity.SliderCourseActivity
import com.tornevo.core.model.ProductDataItem
import com.google.android.material.snackbar.Snackbar
import com.reed.learning.R
import common.ThemeTwoMarker as ExtraTagA
import common.ThemeFiveMarker as ExtraTagB
import util.FragmentHelper

// Click listener shared by several adapters and fragments; kind selects the action run on target.
class BrowseCourseListener private constructor(val kind: Int, val target: Any) : View.OnClickListener {

/**
 * The constructor overload decides the kind number, and onClick casts target back to the type that
 * number stands for, so each kind must stay paired with the same type in both places.
 */
constructor(r: ExamRowHolder) : this(0, r)

    /**
     * Any argument statically typed as a View, with no more specific overload, gets kind 21, which
     * navigates from that view.
     */
    constructor(r: View) : this(21, r)

    constructor(r: LiveVideoAdapter2.LiveViewHolder) : this(16, r)

    constructor(r: LiveVideoAdapter2.UpcomingViewHolder) : this(17, r)

    constructor(r: AttemptSectionOverviewAdapter.SectionHeaderViewHolder) : this(11, r)

    constructor(r: TestNavSectionAdapter.TestNavSectionViewHolder) : this(15, r)

    constructor(r: CourseSearchAdapter.CourseSearchViewHolder) : this(12, r)

    constructor(r: LiveVideoAdapter3) : this(1, r)

    constructor(r: AllRecordAdapter.PdfViewHolder) : this(9, r)

    constructor(r: AllRecordAdapter.UpcomingViewHolder) : this(10, r)

    constructor(r: LiveClassAdapter.LiveClassViewHolder) : this(2, r)

    constructor(r: LiveVideoAdapter4.LiveViewHolder) : this(13, r)

    constructor(r: MultiLayoutBinding) : this(3, r)

    /**
     * The three CardPairBinding overloads differ only in the type of the tag, which is discarded,
     * so a caller picks kind 5, 6 or 7 by the declared tag type and a bare null tag cannot choose
     * between the two tagged forms.
     */
    constructor(r: CardPairBinding) : this(5, r)

    constructor(r: CardPairBinding, tag: ExtraTagA?) : this(6, r)

    constructor(r: CardPairBinding, tag: ExtraTagB?) : this(7, r)

    constructor(r: CardViewBinding) : this(4, r)

    /**
     * As with CardPairBinding, the tag only selects kind 8 over kind 4 and is not stored.
     */
    constructor(r: CardViewBinding, tag: ExtraTagA?) : this(8, r)

    constructor(r: CourseItemBinding) : this(14, r)

    constructor(r: CustomDoubtsFragment) : this(22, r)

    constructor(r: PincodeFragment) : this(18, r)

    constructor(r: HomeFragment2) : this(24, r)

    constructor(r: HomeFragment) : this(23, r)

    constructor(r: HomeFragment4) : this(27, r)

    constructor(r: DemoFragment) : this(20, r)

    constructor(r: PurchasedCourseFragment) : this(19, r)

    constructor(r: MyCourseFragment) : this(25, r)

    constructor(r: DeliveryPincodeFragment) : this(28, r)

    constructor(r: MyTestSeriesFragment) : this(26, r)

    /**
     * Kind 29 has no branch of its own in onClick and is served by the else branch.
     */
    constructor(r: ProductInfoFragment) : this(29, r)

    /**
     * Most kinds forward the tap to another view of the same row, so the real action stays in that
     * view's own listener; performClick also plays click sound and accessibility events, while
     * callOnClick only invokes the listener.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
val r = target as ExamRowHolder
                    r.card.performClick()
}
            // A tap on an item that is not live yet only shows a short toast; kinds 10 and 17 do
            // the same through their adapter's activity.
            1 -> {
val d = (target as LiveVideoAdapter3).context
                                                    Toast.makeText(d, d.resources.getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show()
}
            2 -> {
(target as LiveClassAdapter.LiveClassViewHolder).watchButton.performClick()
}
            3 -> {
val r = target as MultiLayoutBinding
                                    r.getLinearLayout().performClick()
}
            4 -> {
val r = target as CardViewBinding
                    r.getFirstCard().performClick()
}
            5 -> {
val r = target as CardPairBinding
                                            r.getFirstCard().performClick()
}
            6 -> {
val r = target as CardPairBinding
                        r.getFirstCard().performClick()
}
            7 -> {
val r = target as CardPairBinding
                        r.getFirstCard().performClick()
}
            8 -> {
val r = target as CardViewBinding
                    r.getFirstCard().performClick()
}
            9 -> {
((target as AllRecordAdapter.PdfViewHolder).binding.footerView as View).callOnClick()
}
            10 -> {
val activity = (target as AllRecordAdapter.UpcomingViewHolder).adapter.activity
                                                Toast.makeText(activity, activity.resources.getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show()
}
            // Expands or collapses the section's question list; any state other than GONE,
            // including INVISIBLE, collapses it.
            11 -> {
val r = target as AttemptSectionOverviewAdapter.SectionHeaderViewHolder
                    if (r.questionsRecycler.visibility == View.GONE) {
                        r.questionsRecycler.visibility = View.VISIBLE
                    } else {
                        r.questionsRecycler.visibility = View.GONE
                    }
}
            12 -> {
(target as CourseSearchAdapter.CourseSearchViewHolder).binding.viewButton.callOnClick()
}
            13 -> {
(target as LiveVideoAdapter4.LiveViewHolder).watchButton.performClick()
}
            14 -> {
val r = target as CourseItemBinding
                        r.courseButton.callOnClick()
}
            // Same toggle as kind 11, and the arrow drawn at the end of the section name is kept
            // in step: up when the grid is shown, down when it is hidden.
            15 -> {
val r = target as TestNavSectionAdapter.TestNavSectionViewHolder
                    if (r.gridRecycler.visibility == View.GONE) {
                        r.gridRecycler.visibility = View.VISIBLE
                        r.sectionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0)
                    } else {
                        r.gridRecycler.visibility = View.GONE
                        r.sectionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0)
                    }
                }
            16 -> {
((target as LiveVideoAdapter2.LiveViewHolder).binding.footerLayout as LinearLayout).performClick()
}
            17 -> {
val activity = (target as LiveVideoAdapter2.UpcomingViewHolder).adapter.activity
                                                Toast.makeText(activity, activity.resources.getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show()
}
            // Only a trimmed length of exactly 6 is sent to the view model, so " 560001 " is
            // checked as "560001" while "56000" shows the snackbar; the characters are not checked
            // to be digits.
            18 -> {
val r = target as PincodeFragment
                    if (r.pincodeInput.text.toString().trim().length == 6) {
                        r.viewModel.checkPincode(r.pincodeInput.text.toString().trim(), r)
                    } else {
                        // The snackbar is anchored on the fragment's view, so this path needs that
                        // view to exist when the tap arrives.
                        Snackbar.make(r.view!!, r.resources.getString(R.string.please_enter_your_pincode), Snackbar.LENGTH_LONG).show()
                    }
}
            // Opens the request form for the purchased course, passing its id under the "courseid"
            // argument key and adding the form to fragment_container under the tag
            // "RequestFormFragment".
            19 -> {
val r = target as PurchasedCourseFragment
                            val formFragment = RequestFormFragment()
                            val bundle = Bundle()
                            bundle.putString("courseid", r.courseId)
                            formFragment.arguments = bundle
                            FragmentHelper.addFragment(r.activity, R.id.fragment_container, formFragment, "RequestFormFragment")
}
            // Starts the course slider screen for the demo course; the "fromCourse" extra is
            // always true on this path.
            20 -> {
val r = target as DemoFragment
                            val intent = Intent(r.context15, SliderCourseActivity::class.java)
                            intent.putExtra("id", r.courseId)
                            intent.putExtra("fromCourse", true)
                            r.startActivity(intent)
}
            // The navigation controller is looked up from the stored view, so that view must
            // belong to a navigation host that defines this action.
            21 -> {
val r = target as View
                                                                                        androidx.navigation.Navigation.findNavController(r).navigate(R.id.action_list_fragment_to_content_fragment)
}
            // Builds a cancelable picker dialog whose transparent window background leaves only
            // the image_dialog layout visible; the camera button gets picker mode 0 and the
            // gallery button mode 1, and both listeners receive the dialog and the fragment.
            22 -> {
val r = target as CustomDoubtsFragment
                    val dialog = Dialog(r.requireContext())
                    dialog.setCancelable(true)
                    val window = dialog.window!!
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setContentView(R.layout.image_dialog)
                    val btncam = dialog.findViewById<Button>(R.id.camera)!!
                    btncam.setOnClickListener(PickerClickListener(dialog, r, 0))
                    val btngal = dialog.findViewById<Button>(R.id.gallery)!!
                    btngal.setOnClickListener(PickerClickListener(dialog, r, 1))
                    dialog.show()
}
            // Switches the stored language between "en" and "hi"; any other stored value is left
            // unchanged, but the activity is still restarted.
            23 -> {
val r = target as HomeFragment
                if (r.liveClassViewModel.getLanguage() == "en") {
                    r.liveClassViewModel.putLanguage("hi")
                } else if (r.liveClassViewModel.getLanguage() == "hi") {
                    r.liveClassViewModel.putLanguage("en")
                }
                // The host activity's intent is read before finish, then started again so the
                // activity is recreated and picks up the new language; kinds 24 and 27 follow the
                // same order.
                val intent = (r.hostContext as Activity).intent
                r.activity!!.finish()
                r.activity!!.startActivity(intent)
}
            24 -> {
val r = target as HomeFragment2
                                    if (r.settingsViewModel.getLanguage() == "en") {
                                        r.settingsViewModel.putLanguage("hi")
                                    } else if (r.settingsViewModel.getLanguage() == "hi") {
                                        r.settingsViewModel.putLanguage("en")
                                    }
                                    val intent = (r.appContext as Activity).intent
                                    r.requireActivity().finish()
                                    r.activity!!.startActivity(intent)
}
            25 -> {
                // This action has no working body and always fails.
                target as MyCourseFragment
                throw NullPointerException()
}
            // Switches the listener's view pager back to its first page.
            26 -> {
(target as MyTestSeriesFragment)
                                .listener.viewPager.setCurrentItem(0)
}
            27 -> {
val r = target as HomeFragment4
                    if (r.settingsViewModel.getLanguage() == "en") {
                        r.settingsViewModel.putLanguage("hi")
                    } else if (r.settingsViewModel.getLanguage() == "hi") {
                        r.settingsViewModel.putLanguage("en")
                    }
                    val intent = (r.hostContext as Activity).intent
                    r.requireActivity().finish()
                    r.requireActivity().startActivity(intent)
}
            // Same six-character pincode check as kind 18, run against the delivery fragment and
            // its view model.
            28 -> {
val r = target as DeliveryPincodeFragment
                            if (r.pincodeInput.text.toString().trim().length == 6) {
                                r.viewModel.checkPincode(r.pincodeInput.text.toString().trim(), r)
                            } else {
                                Snackbar.make(r.view!!, r.resources.getString(R.string.please_enter_your_pincode), Snackbar.LENGTH_LONG).show()
                            }
}
            else -> {
val r = target as ProductInfoFragment
                                val product = ProductDataItem()
                                val fragment = DeliveryPincodeFragment()
                                val bundle = Bundle()
                                product.colors = r.selectedColor
                                product.sizes = r.selectedSize
                                product.price = r.price
                                // Installment amount and id are copied from the source product,
                                // while colour, size and price come from the fragment's current
                                // selections.
                                product.installmentAmount = r.product.installmentAmount
                                product.id = r.product.id
                                product.status = r.selectedQuantity
                                bundle.putSerializable("order", product)
                                bundle.putSerializable("originalProduct", r.product)
                                fragment.arguments = bundle
                                val fragmentManager = r.activity!!.supportFragmentManager
                                val fragmentTransaction = fragmentManager.beginTransaction()
                                // replace removes whatever fragment is in frame before adding the
                                // delivery fragment, and no back stack entry is added here.
                                fragmentTransaction.replace(R.id.frame, fragment, null)
                                // commitAllowingStateLoss lets the commit go through even after
                                // the activity has saved its state, at the cost that the change
                                // may be lost if that state is restored.
                                fragmentTransaction.commitAllowingStateLoss()
}
        }
    }
}
