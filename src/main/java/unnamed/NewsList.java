/*
 * Serializable holder for a list of News items; the list is null until assigned.
 */
package unnamed;

import com.prinevio.azkarga.data.model.news.News;

import java.io.Serializable;
import java.util.List;

public class NewsList implements Serializable{


    public List<News> news;

    public List<News> getNews(){
        return this.news;
    }
}
