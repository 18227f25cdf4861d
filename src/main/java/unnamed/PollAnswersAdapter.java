package unnamed;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.data.model.poll.PollAnswer;
import com.prinevio.azkarga.data.model.poll.PollLanguagesQuestions;
import com.prinevio.azkarga.data.model.poll.PollQuestions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One row per poll question, with the question text in the device language and a field for its
 * answer. getAnswers holds one answer per question, in question order.
 */
public class PollAnswersAdapter extends RecyclerView.Adapter<PollAnswersAdapter.ViewHolder> {

    /** Told the index of a question whose answer changed. */
    public interface OnAnswerChangedListener {
        void onAnswerChanged(int position);
    }

    private final List<PollQuestions> questions;
    @Nullable
    private final OnAnswerChangedListener listener;
    private final List<PollAnswer> answers = new ArrayList<>();

    public PollAnswersAdapter(List<PollQuestions> questions, @Nullable OnAnswerChangedListener listener) {
        this.questions = questions != null ? questions : new ArrayList<>();
        this.listener = listener;
        for (int i = 0; i < this.questions.size(); i++) {
            answers.add(new PollAnswer());
        }
    }

    public List<PollAnswer> getAnswers() {
        return answers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(PollQuestionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PollQuestions question = questions.get(position);
        PollLanguagesQuestions texts = question.getLanguage();
        String text = null;
        if (texts != null) {
            text = "es".equals(Locale.getDefault().getLanguage()) ? texts.getEs() : texts.getEn();
            if (text == null) text = texts.getEn() != null ? texts.getEn() : texts.getEs();
        }
        holder.binding.questionText.setText(text);
        // A question with a number of options is answered with a number.
        boolean numeric = question.getOptions() != null && question.getOptions().getNumber() != null;
        holder.binding.answerInput.setInputType(numeric ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        holder.position = -1;
        holder.binding.answerInput.setText(answers.get(position).getMessage());
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final PollQuestionItemBinding binding;
        int position = -1;

        ViewHolder(PollQuestionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.answerInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (position < 0) return;
                    answers.get(position).setMessage(s.toString());
                    if (listener != null) listener.onAnswerChanged(position);
                }
            });
        }
    }
}
