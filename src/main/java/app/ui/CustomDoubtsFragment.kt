/*
 * Lists discussion doubts for a course and lets the user post a new doubt, optionally with a
 * cropped image. onViewCreated restores the two display flags, registers the image-picking
 * launchers and requests the exam and teacher lists. The lists then arrive through the
 * DoubtListView callbacks, which fill the spinners and the recycler. Deleting or posting a doubt
 * triggers a refresh callback that reloads the list through viewModel.getDoubtList. A cropped
 * image reaches onActivityResult, which shows it and keeps it as a Base64 string in imageUrl for
 * the post.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.razorpay.R
import com.theartofdev.edmodo.cropper.CropImage

import java.util.stream.Collectors

import app.util.AppUtils
import app.util.LoginSessionStore
import app.viewmodel.DoubtExamCallback
import app.viewmodel.DoubtExamRetryCallback
import app.viewmodel.DoubtViewModel
import app.viewmodel.FallbackCustomResponseCallback
import app.viewmodel.TeacherCourseCallback
import app.viewmodel.TeacherCourseDataCallback
import app.adapter.DoubtAdapter
import app.adapter.ItemClickListener2 as PostDoubtClickListener
import app.adapter.BrowseCourseListener as UploadImageClickListener
import app.binding.FragmentCustomDoubtsBinding
import timber.log.Timber
import app.contract.DoubtListView

class CustomDoubtsFragment : BaseFragment(), DoubtListView, DoubtAdapter.DoubtActionListener {

    lateinit var binding: FragmentCustomDoubtsBinding
    lateinit var viewModel: DoubtViewModel
    lateinit var courseId: String
    lateinit var userId: String
    lateinit var doubtAdapter: DoubtAdapter
    /**
     * Starts as an empty ArrayList in onViewCreated and is replaced by the server list in
     * showDoubtExams, so its indices line up with the exam spinner positions.
     */
    lateinit var examList: MutableList<DoubtExamDataModel>
    lateinit var teachersList: MutableList<TeacherModel>

    lateinit var cropImageLauncher: ActivityResultLauncher<Intent>
    lateinit var readStoragePermissionLauncher: ActivityResultLauncher<String>
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    lateinit var capturePhotoLauncher: ActivityResultLauncher<Uri>
    lateinit var takePhotoPath: String
    /**
     * Holds the Base64 text of the last cropped image; onActivityResult copies the same string
     * into imageUrl.
     */
    var imageBase64: String? = null
    var isMyDoubts = false
    var hideHeading = false
    var pendingDoubtText: String? = null
    lateinit var loginManager: LoginSessionStore
    /**
     * Cleared to null in setDoubtCommentRefreshing, so a posted image is not carried into the next
     * doubt.
     */
    @JvmField var imageUrl: String? = null

    fun showProgressDialog() = showProgress()

    /**
     * Adds rather than replaces, so this fragment's view stays under the new one, and the back
     * stack entry lets Back remove it; the clicked model travels under the "doubt" key.
     */
    override fun onDoubtClicked(model: DoubtListDataModel?) {
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        ImageUploadFragment()
        val imageUploadFragment: ImageUploadFragment = ImageUploadFragment()
        val bundle = Bundle()
        bundle.putSerializable("doubt", model)
        imageUploadFragment.arguments = bundle
        fragmentTransaction.add(R.id.content, imageUploadFragment, ImageUploadFragment::class.java.name)
        fragmentTransaction.addToBackStack(ImageUploadFragment::class.java.name)
        fragmentTransaction.commit()
    }

    /**
     * A logged-out user goes to the error handler and no request is sent; otherwise the request
     * targets the API built for selectedStack when one is set, else the default API, with the same
     * callback in both cases.
     */
    override fun deleteDoubt(doubtId: String) {
        if (!viewModel.isLoggedIn()) {
            viewModel.handleErrorResponse(this@CustomDoubtsFragment, 1001)
            return
        }
        if (!AppUtils.isNullOrEmpty(viewModel.selectedStack)) {
            viewModel.createApi(viewModel.selectedStack).removeDoubt(doubtId)
                .enqueue(FallbackCustomResponseCallback(this, viewModel))
        } else {
            viewModel.api.removeDoubt(doubtId)
                .enqueue(FallbackCustomResponseCallback(this, viewModel))
        }
    }

    /**
     * Only a false value shows the deletion toast and reloads the list; a true value does nothing.
     */
    override fun setDoubtRefreshing(refreshing:Boolean) {
        if(!refreshing){
        Toast.makeText(requireContext(), "Doubt Deleted Successfully", Toast.LENGTH_SHORT).show()
        viewModel.getDoubtList(this, userId, courseId)}

    }

    /**
     * Sets the flags as plain fields, not arguments; onSaveInstanceState keeps them when the system
     * recreates the fragment.
     */
    fun newInstance(isMyDoubts: Boolean, hideHeading: Boolean): CustomDoubtsFragment {
        val fragment = CustomDoubtsFragment()
        fragment.isMyDoubts = isMyDoubts
        fragment.hideHeading = hideHeading
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomDoubtsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The keys written here must match the ones read back in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isMyDoubts", isMyDoubts)
        outState.putBoolean("hideHeading", hideHeading)
    }

    /**
     * onResume always follows onViewCreated, so viewModel, userId and courseId are set by now; the
     * list is reloaded on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded) {
            viewModel.getDoubtList(this, userId, courseId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginManager = session
        if (savedInstanceState != null) {
            // If a key is missing, the value set through newInstance is kept as the default.
            isMyDoubts = savedInstanceState.getBoolean("isMyDoubts", isMyDoubts)
            hideHeading = savedInstanceState.getBoolean("hideHeading", hideHeading)
        }
         Timber.d("isMyDoubts - "+isMyDoubts)
        if(isMyDoubts)
            // Only the "my doubts" mode changes the heading text; otherwise the text set in the
            // layout stays.
            binding.doubtsHeading.text = AppUtils.getStringRes(com.reed.learning.R.string.my_doubts)
        binding.doubtsHeading.visibility = if (hideHeading) View.GONE else View.VISIBLE
        // Each launcher gets its own ImagePickerResultCallback, told apart by the index 0 to 3
        // given in this registration order.
        readStoragePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ImagePickerResultCallback(this, 0) as ActivityResultCallback<Boolean>)
        cropImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickerResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)
        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ImagePickerResultCallback(this, 2) as ActivityResultCallback<Boolean>)
        capturePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), ImagePickerResultCallback(this, 3) as ActivityResultCallback<Boolean>)

        viewModel = ViewModelProvider(this).get(DoubtViewModel::class.java)
        examList = ArrayList()
        teachersList = ArrayList()

        try {
            // A fragment without arguments throws in requireArguments, and the catch falls back to
            // "-1"; a missing key gives "-1" too.
            courseId = requireArguments().getString("courseid", "-1")
        } catch (e: Exception) {
            courseId = "-1"
        }
        // The logged-in user's id restricts the list to their own doubts; "-1" is sent otherwise.
        userId = if(isMyDoubts) loginManager.userId else  "-1"

        if (!viewModel.isLoggedIn()) {
            viewModel.handleErrorResponse(this, 1001)
        } else {
            if (!AppUtils.isNullOrEmpty(viewModel.selectedStack)) {
                // With a stack set, the full endpoint is built by appending the path to
                // selectedStack, and the result goes to a different callback class than the
                // default call.
                viewModel.api.getDoubtExams(viewModel.selectedStack + "doubt/get_doubt_exams", "-1")
                    .enqueue(DoubtExamCallback(viewModel, this))

            } else {
                viewModel.api.getDoubtExam("-1")
                    .enqueue(DoubtExamRetryCallback(viewModel, this))
            }
        }

        // courseId must be numeric: "-1" parses to -1, while a non-numeric string throws
        // NumberFormatException here, before any teacher request is made.
        val courseIdInt = courseId.toInt()
        if (viewModel.isLoggedIn()) {
            if (!AppUtils.isNullOrEmpty(viewModel.selectedStack)) {
                viewModel.api.getTeacherCourses(viewModel.selectedStack + "get/getteacherbycourse", courseIdInt)
                    .enqueue(TeacherCourseCallback(this, viewModel))
            } else {
                viewModel.api.getTeacherByCourse(courseIdInt)
                    .enqueue(TeacherCourseDataCallback(this, viewModel))
            }
        } else {
            viewModel.handleErrorResponse(this, 1001)
        }

        // Both click handlers are attached last, after the lists have been requested.
        binding.postDoubt.setOnClickListener(PostDoubtClickListener(binding, this))
        binding.uploadImage.setOnClickListener(UploadImageClickListener(this))
    }
    /**
     * A new adapter is built on each call, holding whatever examList is current then; a later
     * showDoubtExams replaces the field, not the adapter's reference.
     */
    override fun showDoubtList(doubts: List<DoubtListDataModel>?) {
        if (!AppUtils.isListEmpty(doubts)) {
            val doubtModelList: MutableList<DoubtListDataModel> = doubts!! as MutableList<DoubtListDataModel>
            doubtAdapter = DoubtAdapter(doubtModelList, this@CustomDoubtsFragment, examList)
            binding.noDataLayout.visibility = View.GONE
            binding.doubtRecycler.visibility = View.VISIBLE
            binding.doubtRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.doubtRecycler.adapter = doubtAdapter
        } else {
            // An empty or null list swaps the recycler for the no-data layout.
            binding.noDataLayout.visibility = View.VISIBLE
            binding.doubtRecycler.visibility = View.GONE
        }
    }

    override fun showDoubtExams(exams: List<DoubtExamDataModel>?) {
        if (!AppUtils.isListEmpty(exams)) {
            examList = exams as MutableList<DoubtExamDataModel>
            binding.examLayout.visibility = View.VISIBLE
            val spinner = binding.examSpinner
            // One label per exam in the same order, with a null name becoming "", so a spinner
            // position maps straight to the same index in examList.
            val list = examList.stream().map {
                it.getExam_name() ?: ""
            }.collect(Collectors.toList()) as ArrayList<String>
            val adapter: ArrayAdapter<*> = ArrayAdapter(requireContext(), com.reed.learning.R.layout.doubt_spinner_item, list)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.adapter = adapter
        } else {
            // With no exams, the whole exam row is hidden instead of showing an empty spinner.
            binding.examLayout.visibility = View.GONE
        }
    }

    /**
     * The refreshing flag is ignored: each call clears the question text and the shown image,
     * drops imageUrl and reloads the list.
     */
    override fun setDoubtCommentRefreshing(refreshing: Boolean) {
        binding.askQuestion.text.clear()
        binding.uploadedImage.setImageBitmap(null)
        binding.uploadedImage.visibility = View.GONE
        imageUrl = null
        viewModel.getDoubtList(this, userId, courseId)
    }

    override fun showDoubtComments(list: List<DoubtCommentDataModel>?) {
    }

    override fun showDoubtTeachers(teachers: List<TeacherModel>?) {
        if (!AppUtils.isListEmpty(teachers)) {
            teachersList = teachers as MutableList<TeacherModel>
            binding.teacherLayout.visibility = View.VISIBLE
            val spinner = binding.teacherSpinner
            // Joins the first and last names with a space, with null parts as ""; firstName "A"
            // with a null lastName gives "A " with a trailing space.
            val list = teachersList.stream().map {
            "${it.firstName ?: ""} ${it.lastName ?: ""}"
            }.collect(Collectors.toList()) as ArrayList<String>
            val adapter: ArrayAdapter<*> = ArrayAdapter(requireContext(), com.reed.learning.R.layout.doubt_spinner_item, list)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.adapter = adapter
        } else {
            // With no teachers, the teacher row is hidden.
            binding.teacherLayout.visibility = View.GONE
        }
    }

    /**
     * Ignores every other request code; a result that is not RESULT_OK returns before the shown
     * image or stored Base64 fields change.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent)
        // 203 is the request code of the crop activity
        if (requestCode != 203) return
        val result = CropImage.getActivityResult(imageReturnedIntent)
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                checkNotNull(result)
            }
            return
        }
        // On RESULT_OK the crop result holds the URI of the cropped file, which is shown and then
        // read back as a stream.
        val croppedImageUri = result!!.getUri()
        binding.uploadedImage.visibility = View.VISIBLE
        binding.uploadedImage.setImageURI(croppedImageUri)
        val imageStream = requireActivity().contentResolver.openInputStream(croppedImageUri)
        // The stream is decoded to a full bitmap, and its Base64 text becomes the image sent with
        // the next posted doubt.
        val selectedImage = BitmapFactory.decodeStream(imageStream)
        imageBase64 = AppUtils.encodeBitmapBase64(selectedImage)
        imageUrl = imageBase64
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
