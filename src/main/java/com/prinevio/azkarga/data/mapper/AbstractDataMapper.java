package com.prinevio.azkarga.data.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractDataMapper<S, T> {

    /**
     * This method receives an S instance and need to return an equivalent T instance.
     *
     * @param data Object of type S.
     * @return Object of type T equivalent to the input.
     */
    public abstract T map(S data);

    /**
     * This method receives a T instance and need to return an equivalent S instance.
     *
     * @param presentationModel Object of type T.
     * @return Object of type S equivalent to the input.
     */
    public abstract S reverseMap(T presentationModel);

    /**
     * Keeps iteration order; a null collection throws, and an empty one gives an empty list.
     */
    public List<T> map(Collection<S> data) {
        List<T> presentationModels = new ArrayList<>(data.size());
        for (S datum : data) {
            presentationModels.add(map(datum));
        }
        return presentationModels;
    }

    /**
     * Inverse of the list map, same order and same empty and null behaviour.
     */
    public List<S> reverseMap(Collection<T> presentationModels) {
        List<S> data = new ArrayList<>(presentationModels.size());
        for (T presentationModel : presentationModels) {
            data.add(reverseMap(presentationModel));
        }
        return data;
    }
}
