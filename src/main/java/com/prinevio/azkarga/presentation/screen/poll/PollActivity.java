/*
 * Runs a poll after a charge. It reads poll metadata and a charging spot id from the launching
 * intent, loads the poll through PollViewModel and lists its questions in a RecyclerView. On
 * submit it checks required answers before sending them. After a successful send on a
 * non-interoperable charge, a first answer of 8 or more may open an in-app store review once;
 * otherwise the flow continues to the charging summary. The interoperable path, failed sends and
 * back navigation end with result code 5001. finishPoll and onPollSubmitted clear the pending poll
 * kept for the charging spot.
 */
package com.prinevio.azkarga.presentation.screen.poll;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.poll.Poll;
import com.prinevio.azkarga.data.model.poll.PollAnswer;
import com.prinevio.azkarga.data.model.poll.PollAnswers;
import com.prinevio.azkarga.data.model.poll.PollMetadataBody;
import com.prinevio.azkarga.data.model.poll.PollQuestions;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.chargingsummary.ChargingSummaryActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.lang.invoke.MethodHandles;
import java.util.List;

import android.util.Log;

import com.prinevio.azkarga.manager.GeneralDataShared;

import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import androidx.core.content.ContextCompat;
import unnamed.JsonHelper;
import unnamed.PollAnswersAdapter;
import unnamed.PollBinding;
import unnamed.PollViewModel;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;
import unnamed.ScreenViewModelFactory;

public class PollActivity extends androidx.appcompat.app.AppCompatActivity  {
    public static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();
    public ScreenViewModelFactory viewModelFactory;
    public PollBinding pollBinding;
    /**
     * Starts as a default instance, so getindInteroperable can be read even when the intent
     * carries no extras.
     */
    public PollMetadataBody pollMetadata = new PollMetadataBody();
    /**
     * Stays null without extras. When the bundle lacks the key, getLong yields 0. The value is
     * also the pending-poll key through String.valueOf.
     */
    public Long chargingSpotId;
    public Poll poll;
    /**
     * Written in submitAnswers and read in onPollSubmitted to pick the rating step.
     */
    public String firstAnswerMessage;
    public InspirationalPhraseNavigator flowController;
    public InspirationalPhraseViewModel listViewModel;
    public AccountManager accountManager;
    public PollViewModel pollViewModel;
    /**
     * Taken from the loaded poll and sent back with the answers. It stays null until the poll
     * arrives.
     */
    public String pollHash;


    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView((pollBinding = PollBinding.inflate(getLayoutInflater())).getRoot());

        AzkargaApplication.getInstance().getAppComponent().injectPollActivity(this);


        // Extras are read before the view model calls because the submit and finish paths depend
        // on pollMetadata and chargingSpotId.
        readExtras();
        setupView();
        bindViewModels();
        // Observers are already attached at this point, so the loaded poll reaches onPollLoaded.
        loadPollData();
    }

    private void loadPollData(){
        pollViewModel.loadPoll();
    }

    private void readExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String json = bundle.getString("PollExtras");
            // The whole metadata object is replaced by the parsed JSON from the PollExtras key.
            pollMetadata = JsonHelper.fromJson(json,PollMetadataBody.class );
            chargingSpotId = bundle.getLong("ChargingSpotId");
        }
    }

    private void setupView() {
        setupToolbar();
        setupRecyclerView();
        setupSubmitListener();
        //Para que el teclado no tape las respuestas de las Polls
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    private void setupSubmitListener() {
        pollBinding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        pollBinding.pollRecycler.setLayoutManager(layoutManager);
    }

    private void bindViewModels() {
        listViewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);
        listViewModel.getPhrases().observe(this, this::onQuestionsLoaded);
        pollViewModel = new ViewModelProvider(this, viewModelFactory).get(PollViewModel.class);
        pollViewModel.getPoll().observe(this,this::onPollLoaded);
        pollViewModel.getSubmitResult().observe(this,this::onPollSubmitted);
        pollViewModel.isLoading().observe(this, this::onLoadingChanged);
        pollViewModel.getSnackBarMessage().observe(this, this::showSnackBar);

    }

    public final void onLoadingChanged(Boolean isLoading) {
        MainActivity.showLoading(this, isLoading);
    }

    public final void showSnackBar(SnackBarMessage snackBarMessage) {
        SnackbarHelper.showSnackbar(snackBarMessage, pollBinding.snackbarContainer);
    }

    private void onQuestionsLoaded(List items) {
        flowController.openPhrasesFor(items, this, listViewModel, accountManager);
    }

    public final void onPollLoaded(Poll poll) {
        // The poll is kept for required-answer checks and its hash for sending. The adapter built
        // here is the one submitAnswers later reads answers from.
        this.poll=poll;
        pollHash = poll.getHash();
        PollAnswersAdapter adapter = new PollAnswersAdapter(poll.getQuestions(), null);
        pollBinding.pollRecycler.setAdapter(adapter);

    }
    public final void onPollSubmitted(Boolean aBoolean) {
        // The pending poll is cleared first. Only a TRUE result on a non-interoperable charge goes
        // to the rating step with the stored first answer. Every other case sets 5001 and closes.
        AzkargaApplication.getInstance().clearPendingPoll(String.valueOf(chargingSpotId));
        if(aBoolean.equals(Boolean.TRUE) && !pollMetadata.getindInteroperable()){
            handleRatingStep(firstAnswerMessage);
        }
        else {
            setResult(5001);
            finish();
        }
    }

    public final void handleRatingStep(String firstResponse) {
        try {
            // For example, "9" with no earlier review request marks the review as requested and
            // asks for one. "7", or a repeat after a review, finishes the poll. "abc" or null
            // throws NumberFormatException and also finishes the poll.
            int ratingFeedback = Integer.parseInt(firstResponse);
            boolean reviewAlreadyLeft = GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isReviewRequested();

            // Ask for a store review only once, after a high rating
            if (ratingFeedback >= 8 && !reviewAlreadyLeft) {
                GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setReviewRequested(true);
                requestInAppReview();
            } else {
                finishPoll();
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "Fail to format PollActiviy", e);
            finishPoll();
        }
    }
    public final void finishPoll() {
        // Non-interoperable charges continue to the summary for a result. Interoperable ones
        // return 5001 straight away.
        AzkargaApplication.getInstance().clearPendingPoll(String.valueOf(chargingSpotId));
        if (!pollMetadata.getindInteroperable()) {
            openChargingSummary();
        } else {
            setResult(5001);
            finish();
        }
    }

    public final void openChargingSummary() {
        Intent intent = new Intent(this, ChargingSummaryActivity.class);
        intent.putExtra("ChargingSpotId", chargingSpotId);
        intent.putExtra("FromPoll", true);
        // The request code 5002 is matched in onActivityResult. FromPoll tells the summary where
        // it was opened from.
        startActivityForResult(intent, 5002);
    }

    private void setupToolbar() {
        pollBinding.toolbar.setTitle(R.string.charging_summary_title);
        setSupportActionBar(pollBinding.toolbar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 5002 with result 5001, or any request with result 1, passes 5001 up and closes.
        // Any other result leaves the poll open.
        if (requestCode == 5002 && resultCode == 5001) {
            setResult(5001);
            finish();
        } else if(resultCode == 1){
            setResult(5001);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_poll_options, menu);

        Drawable drawable = menu.findItem(R.id.menu_item_close).getIcon();
        if(drawable != null){
            // Mutating first keeps the red tint from reaching other users of the same drawable
            // state.
            drawable.mutate();
            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.lighterRed), PorterDuff.Mode.SRC_ATOP));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_item_close){
                // Closing from the menu follows the same path as finishing normally, so a
                // non-interoperable charge still opens the summary.
                finishPoll();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void onSubmitClick(View view) {
        submitAnswers();
    }

    @Override
    public void onBackPressed() {
        // The result is set before the superclass finishes the activity, which is when it is
        // delivered.
        setResult(5001);
        flowController.resetFlags();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same account checks on every resume as the payment-method screen, using the list view
        // model's user id.
        flowController.checkAccountFlags(listViewModel, listViewModel.getUserIdOrDefault());
        flowController.finishIfNoPhrases(this);
    }

    public void submitAnswers() {
        // A skip request finishes at once without validating or sending anything, as does a
        // missing recycler or adapter.
        if(AzkargaApplication.getInstance().shouldSkipPoll()){
            finishPoll();
        }else {
            if (pollBinding.pollRecycler != null  && pollBinding.pollRecycler.getAdapter() != null) {
                PollAnswersAdapter adapter = (PollAnswersAdapter) pollBinding.pollRecycler.getAdapter();
                List<PollAnswer> answers = adapter.getAnswers();
                // A null answer list does nothing, so the screen stays open.
                if (answers != null) {

                    String firstInvalidAnswer = findFirstInvalidAnswer(answers, poll);

                    if (!"".equalsIgnoreCase(firstInvalidAnswer)) {
                        // The zero-based index of the invalid question is placed into the
                        // required-answer template; for example, "1" for the second question.
                        firstInvalidAnswer =String.format(getString(R.string.pollFailedRequiredAnswerResponse), firstInvalidAnswer);
                        pollViewModel.showError(firstInvalidAnswer);

                    } else {
                        PollAnswers pollAnswers = new PollAnswers();
                        pollAnswers.setAnswers(answers);
                        // firstAnswerMessage is only replaced when there is at least one answer;
                        // otherwise it keeps its earlier value.
                        if(!answers.isEmpty())
                            firstAnswerMessage = answers.get(0).getMessage();
                        pollViewModel.sendAnswers(pollHash, pollMetadata, pollAnswers);
                    }
                }
            } else {
                finishPoll();
            }
        }
    }


    // Returns the index of the first required question left unanswered, or "" if all are answered
    public final String findFirstInvalidAnswer(List<PollAnswer> answers, Poll poll2) {
        String result = "";
        // Questions are indexed by answer position, so the poll needs at least as many questions
        // as there are answers. For example, answers "9", "" and null against required flags "1",
        // "1" and "0" return "1": index 1 is empty and required, and index 2 is empty but
        // optional.
        for (int i=0; i< answers.size(); i++){
            PollAnswer answer = answers.get(i);
            if (answer == null || answer.getMessage() == null || "".equalsIgnoreCase(answer.getMessage())){
                List<PollQuestions> questions = poll2.getQuestions();
                if(questions.get(i).getOptions().getRequired()!= null && "1".equalsIgnoreCase(questions.get(i).getOptions().getRequired()) ) {

                    // Only the first match is recorded; later empty required answers are ignored.
                    if("".equalsIgnoreCase(result)) {
                      result= (Integer.toString(i));
                    }
                }
            }
        }
        return result;
    }

    public final void requestInAppReview() {
        final ReviewManager manager = ReviewManagerFactory.create(this);
        // The request completes asynchronously. Its listener either launches the review flow or,
        // on failure, finishes the poll.
        manager.requestReviewFlow().addOnCompleteListener(task -> onReviewRequested(manager, task));
    }

    public final void onReviewRequested(ReviewManager manager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // The ReviewInfo from the successful request is required to launch the flow.
            launchReviewFlow(manager, task.getResult());
        } else {
            finishPoll();
        }
    }

    public final void launchReviewFlow(ReviewManager manager, ReviewInfo reviewInfo) {
        Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
        flow.addOnCompleteListener(task -> onReviewFlowComplete(task));
    }

    public final void onReviewFlowComplete(Task<Void> task) {
        // finishPoll runs once the review flow completes, whatever its outcome, so the summary or
        // result step always follows.
        finishPoll();
    }

}
