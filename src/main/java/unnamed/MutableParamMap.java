package unnamed;

import android.util.ArrayMap;

import java.util.Map;

/**
 * A mutable ParamMap. This class also presents all the methods of its parent class.
 */
public class MutableParamMap extends ParamMap {

    public MutableParamMap(Map<String, Integer> paramMap) {
        super(paramMap);
    }

    /**
     * Creates a new empty MutableParamMap.
     *
     * @return a new empty MutableParamMap
     */
    public static MutableParamMap empty() {
        return new MutableParamMap(new ArrayMap<>());
    }

    /**
     * Create a MutableParamMap by copying the given ParamMap.
     *
     * @return a new MutableParamMap
     */
    public static MutableParamMap copyOf(ParamMap paramMap) {
        Map<String, Integer> tempMap = new ArrayMap<>();
        for (String key : paramMap.getKeys()) {
            tempMap.put(key, paramMap.getValue(key));
        }

        return new MutableParamMap(tempMap);
    }



    public void merge(ParamMap paramMap) {
        if (this.map != null && paramMap.map != null) {
            this.map.putAll(paramMap.map);
        }
    }



    public void putValue(String key, Integer val) {
        this.map.put(key, val);
    }
}
