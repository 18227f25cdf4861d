/*
 * A list of jsoup Elements that clones deeply and renders as joined HTML, which toString also
 * returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Element;

public class ElementList extends ArrayList<Element> {
    public ElementList() {
    }

    public ElementList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Clones each element instead of sharing them as ArrayList.clone would, so the copy's elements
     * change independently of the original's.
     */
    public ElementList clone() {
        ElementList clone = new ElementList(this.size());
        Iterator iterator = this.iterator();

        while(iterator.hasNext()) {
            Element e = (Element)iterator.next();
            clone.add(e.clone());
        }

        return clone;
    }

    /**
     * Puts a newline between entries, with none before the first or after the last; an empty list
     * gives an empty string.
     */
    public String html() {
        StringBuilder accum = StringBuilders.obtain();
        Iterator iterator = this.iterator();

        while(iterator.hasNext()) {
            Element element = (Element)iterator.next();
            if (accum.length() != 0) {
                accum.append("\n");
            }

            accum.append(element.G());
        }

        return StringBuilders.release(accum);
    }

    public String toString() {
        return this.html();
    }
}
