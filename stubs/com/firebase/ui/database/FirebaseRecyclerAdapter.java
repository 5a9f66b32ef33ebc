package com.firebase.ui.database;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.Query;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for FirebaseUI's adapter (no served version is built on androidx): lists the children
 * that the query holds when the adapter is made, each turned into a model whose fields are named
 * after the child's keys.
 */
public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private final Class<T> modelClass;
    private final int modelLayout;
    private final Class<VH> viewHolderClass;
    private final List<Map<String, Object>> children;

    public FirebaseRecyclerAdapter(Class<T> modelClass, int modelLayout, Class<VH> viewHolderClass,
                                   Query query) {
        this.modelClass = modelClass;
        this.modelLayout = modelLayout;
        this.viewHolderClass = viewHolderClass;
        this.children = query.getChildren();
    }

    /** Stops the adapter listening to its query; this stand-in reads it once and keeps no listener. */
    public void cleanup() {
    }

    protected abstract void populateViewHolder(VH viewHolder, T model, int position);

    @Override
    public int getItemCount() {
        return children.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(modelLayout, parent, false);
        try {
            return viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        populateViewHolder(viewHolder, getItem(position), position);
    }

    private T getItem(int position) {
        try {
            T model = modelClass.getConstructor().newInstance();
            for (Map.Entry<String, Object> e : children.get(position).entrySet()) {
                try {
                    Field field = modelClass.getDeclaredField(e.getKey());
                    field.setAccessible(true);
                    field.set(model, e.getValue());
                } catch (NoSuchFieldException ignored) {
                    // A key that the model has no field for is left out.
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
