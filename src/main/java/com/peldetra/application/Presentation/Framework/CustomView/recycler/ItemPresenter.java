/*
 * Contract ItemAdapter uses: getHolder and attach on creation, bind per position.
 */
package com.peldetra.application.Presentation.Framework.CustomView.recycler;

public interface ItemPresenter<T> {
    void bind(int position);
    T getHolder();
    void attach();
}
