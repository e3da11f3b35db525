/*
 * Holds the views of one inflated form layout, but keeps only two of them. The constructor accepts
 * every view the layout has, stores just the root and one nested dialog binding, and drops the
 * rest.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FormBinding3  {
        public final LinearLayout rootLayout;
        /**
         * Set from the viewVideo argument. The constructor parameter that is also named state is
         * never read, so callers that want this binding must pass it as the last argument.
         */
        public final DialogMaxTestAttemptBinding state;

    public FormBinding3(LinearLayout rootLayout,  Button errorCancel,
                            LinearLayout errorContainer, ScrollView errorScroll,
                            TextView errorText, RelativeLayout errorView,
                            RecyclerView errorlist, EditText newCommentText,
                            CircleImageView newpostImg, TextView noCommentsText,
                            Button pollContainer, Button pollDesc,
                            LinearLayout postCommentContainer,
                            RelativeLayout progressBar,
                            TextView publisherName,
                            LinearLayout stateScroll,
                            CommentItemHolder state,
                            MaterialSpinner taskBtn,
                            Button taskResultBtn,
                            RelativeLayout taskstatus,
                            MaterialSpinner testBtn,
                            PlayerView testContainer, View testDesc,
                            View testdetails, Button testresultBtn,
                            DialogMaxTestAttemptBinding viewVideo) {
        // Only this assignment and the next keep an argument. The other arguments, from
        // errorCancel to testresultBtn, are read by nothing here and cannot be reached afterwards.
        this.rootLayout = rootLayout;
      this.state = viewVideo;
    }

    }
