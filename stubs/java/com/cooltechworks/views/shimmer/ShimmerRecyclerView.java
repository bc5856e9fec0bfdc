/*
 * Local stand-in for ShimmerRecyclerView (com.cooltechworks.views.shimmer), a library that no
 * registry here serves. A RecyclerView that shows shimmering demo rows from the moment it is made
 * until hideShimmerAdapter(), the one member the app calls. The shimmer is
 * io.supercharge:shimmerlayout's ShimmerLayout around the demo row that the layout's
 * app:shimmer_demo_layout names; with no demo layout the list stays empty.
 */
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ShimmerRecyclerView extends RecyclerView {

  public ShimmerRecyclerView(Context context) {
    this(context, null);
  }

  public ShimmerRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    int demoLayout = 0;
    // Read by name, so no styleable of this class is needed.
    for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
      if ("shimmer_demo_layout".equals(attrs.getAttributeName(i))) {
        demoLayout = attrs.getAttributeResourceValue(i, 0);
      }
    }
    setLayoutManager(new LinearLayoutManager(context));
    if (demoLayout != 0) {
      setAdapter(new ShimmerAdapter(demoLayout));
    }
  }

  /** Removes the demo rows, which stops their shimmer. */
  public void hideShimmerAdapter() {
    setAdapter(null);
  }

  private static final class ShimmerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layout;

    ShimmerAdapter(int layout) {
      this.layout = layout;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      ShimmerLayout shimmer = new ShimmerLayout(parent.getContext());
      shimmer.setLayoutParams(new RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      LayoutInflater.from(parent.getContext()).inflate(layout, shimmer, true);
      return new RecyclerView.ViewHolder(shimmer) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      ((ShimmerLayout) holder.itemView).startShimmerAnimation();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
      ((ShimmerLayout) holder.itemView).stopShimmerAnimation();
    }

    @Override
    public int getItemCount() {
      return 1;
    }
  }
}
