package unnamed;

import com.prinevio.azkarga.domain.model.Planes;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the plans of a response to the list shown: a null response gives an empty list and null
 * entries are dropped.
 */
public class PlanesDataMapper {

    public List<Planes> map(List<Planes> planes) {
        List<Planes> result = new ArrayList<>();
        if (planes != null) {
            for (Planes plane : planes) {
                if (plane != null) {
                    result.add(plane);
                }
            }
        }
        return result;
    }
}
