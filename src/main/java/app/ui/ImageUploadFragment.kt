/*
 * Shows one doubt, passed in the "doubt" argument, with its author, relative time, text, an
 * optional exam name and an optional image, and lists its comments fetched through DoubtViewModel.
 * The fragment is the DoubtListView the view model reports to: comment results arrive in
 * showDoubtComments, and both refresh callbacks fetch the comments again so the list stays current
 * after a post or delete. A cropped image is previewed and kept as Base64 in imageData. Every
 * other method reads doubt and viewModel, which are set only in onViewCreated, so none of them may
 * run before it.
 */
package app.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DoubtCommentAdapter
import app.binding.QuizFormBinding
import app.contract.DoubtListView
import app.util.AppUtils
import app.viewmodel.CustomResponseCallback4
import app.viewmodel.CustomResponseCallback5
import app.viewmodel.DoubtViewModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.bumptech.glide.Glide
import com.theartofdev.edmodo.cropper.CropImage
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.util.Objects

class ImageUploadFragment : BaseFragment(), DoubtListView, DoubtCommentAdapter.OnDoubtActionListener {
    lateinit var binding: QuizFormBinding
    lateinit var viewModel: DoubtViewModel
    lateinit var doubtsCommentAdapter: DoubtCommentAdapter
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    lateinit var storagePermissionLauncher: ActivityResultLauncher<String>
    lateinit var cropLauncher: ActivityResultLauncher<Intent>
    /**
     * Filled from the "DOUBT_EXAMS" preference JSON, and null when that preference is absent,
     * because Gson returns null for null input.
     */
    var exams: List<DoubtExamDataModel>? = null
    /**
     * Base64 text of the most recently cropped image; it stays null until a crop succeeds, and
     * each later crop overwrites it.
     */
    var imageData: String? = null
    lateinit var doubt: DoubtListDataModel

    /**
     * Only a true value acts: it shows the toast and fetches the comments again, so a deleted
     * comment drops out of the list. A false value does nothing.
     */
    override fun setDoubtRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            Toast.makeText(requireContext(), "Comment Deleted Successfully", Toast.LENGTH_SHORT).show()
            viewModel.getDoubtComments(this, doubt.getId())
        }
    }

    override fun showDoubtExams(list: List<DoubtExamDataModel>?) = TODO("Not yet implemented")
    override fun showDoubtTeachers(list: List<TeacherModel>?) = TODO("Not yet implemented")

    override fun showDoubtList(list: List<DoubtListDataModel>?) = TODO("Not yet implemented")

    /**
     * Runs after a comment refresh: it empties the text input and hides and clears the image
     * preview before fetching the list again, so the form is ready for the next comment.
     */
    override fun setDoubtCommentRefreshing(isRefreshing: Boolean) {
        binding.titleInput.text.clear()
        (binding.descriptionInput as ImageView).setImageBitmap(null)
        (binding.descriptionInput as ImageView).visibility = View.GONE
        viewModel.getDoubtComments(this, doubt.getId())
    }

    /**
     * Builds a new adapter on every call rather than updating the old one. A null or empty list
     * hides the comment list entirely.
     */
    override fun showDoubtComments(list: List<DoubtCommentDataModel>?) {
        if (!AppUtils.isListEmpty(list)) {
            (binding.optionTwoSpinner as RecyclerView).visibility = View.VISIBLE
            // toList makes a copy, so later changes to the caller's list do not reach the adapter.
            val list = list!!.toList()
            doubtsCommentAdapter = DoubtCommentAdapter(list, this)
            (binding.optionTwoSpinner as RecyclerView).setLayoutManager(LinearLayoutManager(requireContext()))
            (binding.optionTwoSpinner as RecyclerView).setAdapter(doubtsCommentAdapter)
        } else {
            (binding.optionTwoSpinner as RecyclerView).visibility = View.GONE
        }
    }

    /**
     * A logged-out user gets no request: the view model's error handling receives code 1001
     * instead.
     */
    override fun onCommentDelete(commentId: String) {
        if (viewModel.isLoggedIn()) {
            // Use the selected API stack when one is set, otherwise the default API
            if (!AppUtils.isNullOrEmpty(viewModel.selectedStack)) {
                // The two request paths use different callback classes, but both are given this
                // fragment and the view model.
                viewModel.createApi(viewModel.selectedStack).removeDoubtComment(commentId)
                    .enqueue(CustomResponseCallback4(this, viewModel))
            } else {
                viewModel.api.removeDoubtComment(commentId).enqueue(CustomResponseCallback5(this, viewModel))
            }
        } else {
            viewModel.handleErrorResponse(this, 1001)
        }
    }

    /**
     * Result codes other than -1 (Activity.RESULT_OK) and 204 are ignored, so a cancelled crop
     * leaves the preview and imageData unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result from the image cropper
        if (requestCode == 203) {
            val activityResult = CropImage.getActivityResult(data)
            when (resultCode) {
                -1 -> {
                    val resultUri = activityResult.uri
                    (binding.descriptionInput as ImageView).visibility = View.VISIBLE
                    (binding.descriptionInput as ImageView).setImageURI(resultUri)
                    // The cropped file is read back through the content resolver, decoded to a
                    // bitmap and Base64-encoded. The preview and imageData always come from the
                    // same uri.
                    imageData =
                        AppUtils.encodeBitmapBase64(BitmapFactory.decodeStream(requireActivity().contentResolver.openInputStream(resultUri)))
                }

                204 -> {
                    Objects.requireNonNull(activityResult)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        binding = QuizFormBinding.inflate(inflater, null, false)
        val root = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each launcher forwards to ImageResultHandler with its own number (0 to 3). Registering
        // here happens before the fragment reaches STARTED, which registerForActivityResult
        // requires.
        cameraPermissionLauncher = registerForActivityResult(RequestPermission(), ImageResultHandler(this, 2) as ActivityResultCallback<Boolean>)

        galleryLauncher = registerForActivityResult(StartActivityForResult(), ImageResultHandler(this, 1) as ActivityResultCallback<ActivityResult>)

        storagePermissionLauncher = registerForActivityResult(RequestPermission(), ImageResultHandler(this, 0) as ActivityResultCallback<Boolean>)

        cropLauncher = registerForActivityResult(StartActivityForResult(), ImageResultHandler(this, 3) as ActivityResultCallback<ActivityResult>)


        // This throws if the fragment has no arguments or the "doubt" entry is missing.
        doubt = requireArguments().get("doubt") as DoubtListDataModel

        viewModel = ViewModelProvider(this)[DoubtViewModel::class.java]
        // The comments are requested at once, and their result comes back through
        // showDoubtComments.
        viewModel.getDoubtComments(this, doubt.getId())

        // The TypeToken keeps the generic element type, so Gson builds DoubtExamDataModel items
        // rather than maps.
        val type = object : TypeToken<List<DoubtExamDataModel>>() {}.type
        exams = Gson().fromJson(prefs.getString("DOUBT_EXAMS", null), type) as List<DoubtExamDataModel>?
        val display = try {
            // get(0) throws when no exam matches the doubt's exam id; the catch logs it and
            // display is then null.
            exams?.filter { it: DoubtExamDataModel ->
                it.getId() == doubt.getExamId()
            }?.get(0)
                ?.getExamName()
        } catch (e: Exception) {
            Timber.d("Error $e")
            null
        }

        (binding.subjectSpinner as TextView).text = doubt.getUserName()
        (binding.choiceTwoButton as TextView).text = AppUtils.timeAgo(doubt.getDatetime())
        (binding.choiceGroup as TextView).text = doubt.getDoubt()


        // The exam label is shown only when exams is non-empty and an exam name was found. For
        // example, with exams whose ids are 1 and 2 and a doubt whose exam id is 2, it shows the
        // second exam's name, while exam id 3 hides the label.
        if (!(AppUtils.isListEmpty(exams) || AppUtils.isNull(display))) {
            (binding.choiceOneButton as TextView).text = display.toString()
            (binding.choiceOneButton as TextView).visibility = View.VISIBLE
        } else {
            (binding.choiceOneButton as TextView).visibility = View.GONE
        }

        // The image view is shown and loaded through Glide only when the doubt has a non-empty
        // image URL. Otherwise it is hidden.
        if (!AppUtils.isNullOrEmpty(doubt.getImage())) {
            (binding.optionFourInput as ImageView).visibility = View.VISIBLE
            val requestManager = Glide.with(binding.root)
            requestManager.load(doubt.getImage())
                .into(binding.optionFourInput as ImageView)
        } else {
            (binding.optionFourInput as ImageView).visibility = View.GONE
        }

        (binding.optionFourInput as ImageView).setOnClickListener(DoubtClickListener2(this, 0))

        // The image, the submit button and the section view each share DoubtClickListener2 with
        // this fragment, told apart by the numbers 0, 1 and 2.
        binding.submitButton.setOnClickListener(DoubtClickListener2(this, 1))

        (binding.sectionSpinner as ImageView).setOnClickListener(DoubtClickListener2(this, 2))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
