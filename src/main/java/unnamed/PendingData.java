package unnamed;

import com.prinevio.azkarga.data.model.community.CommentResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers of one comment loaded so far: the comment's id, the comment's answer total, the id
 * of the last answer loaded (the cursor of the next page) and the answers themselves. The comment
 * list keeps one per comment so that loaded answers survive recycling; the answers list reads it.
 */
public class PendingData {
    private final int newsId;
    private final int totalAnswers;
    private Integer lastId;
    private int numAnswers;
    private List<CommentResponse> answers = new ArrayList<>();

    public PendingData(int newsId, int totalAnswers, Integer lastId, int numAnswers) {
        this.newsId = newsId;
        this.totalAnswers = totalAnswers;
        this.lastId = lastId;
        this.numAnswers = numAnswers;
    }

    /** The id of the comment whose answers these are. */
    public int getNewsId() {
        return newsId;
    }

    public int getTotalAnswers() {
        return totalAnswers;
    }

    public int getAnswersCount() {
        return totalAnswers;
    }

    /** How many answers are still to load. */
    public int getMoreCount() {
        return totalAnswers - numAnswers;
    }

    public Integer getLastId() {
        return lastId;
    }

    public void setLastId(Integer lastId) {
        this.lastId = lastId;
    }

    public int getNumAnswers() {
        return numAnswers;
    }

    public void setNumAnswers(int numAnswers) {
        this.numAnswers = numAnswers;
    }

    public List<CommentResponse> getAnswers() {
        return answers;
    }

    public void setAnswers(List<CommentResponse> answers) {
        this.answers = answers;
    }

    public List<CommentResponse> getComments() {
        return answers;
    }
}
