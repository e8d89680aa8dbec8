/*
 * Shows chapter titles as rows and highlights at most one selected row. selectedPosition starts at
 * NO_POSITION, so no row is highlighted until a tap; ChapterSelectListener then sets it and calls
 * notifyDataSetChanged, and onBindViewHolder gives the matching row the selected background with
 * white text and every other row the unselected look. Each bind attaches a fresh
 * ChapterSelectListener holding the adapter, the holder and the position.
 */
package app.magazine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.chapter.ChapterEntry;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;

import java.util.ArrayList;

public final class ChapterTitleAdapter extends RecyclerView.Adapter{
	/**
	 * Declares no methods; ChapterSelectListener only checks it for null and casts it to
	 * BottomSheetListener.
	 */
	public interface OnTitleClickListener {

	}

	/**
	 * Row positions index straight into this list, and getItemCount reads its size, so a null list
	 * throws on first layout.
	 */
	public ArrayList<ChapterEntry> titles;
	public OnTitleClickListener listener;
	/**
	 * NO_POSITION is -1, which no bound row has, so nothing starts highlighted.
	 */
	public int selectedPosition = RecyclerView.NO_POSITION;

	public ChapterTitleAdapter(ArrayList<ChapterEntry> titles) {
		this.titles = titles;
	}

	/**
	 * Redraws every row, so a new selectedPosition shows.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		TitleViewHolder titleHolder = (TitleViewHolder) holder;
		titleHolder.titleText.setText(titles.get(position).title);

		// Both branches set background and text colour, because a recycled view still carries the
		// look of the row it last showed.
		if(selectedPosition == position) {
			titleHolder.container.setBackground(ContextCompat.getDrawable(titleHolder.container.getContext(), R.drawable.bottom_select_background));
			titleHolder.titleText.setTextColor(ContextCompat.getColor(titleHolder.titleText.getContext(),R.color.white));
		}


		else {
			titleHolder.container.setBackground(ContextCompat.getDrawable(titleHolder.container.getContext(), R.drawable.bottom_unselect_background));
			titleHolder.titleText.setTextColor(ContextCompat.getColor(titleHolder.titleText.getContext(),R.color.color_black));
		}
		// A new listener is made on each bind; it captures this holder and position, and the position
		// picks the entry it opens.
		titleHolder.itemView.setOnClickListener(new ChapterSelectListener(this, titleHolder, position));
	}

	@NonNull @Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The parent is passed for layout params, but attachToRoot is false because RecyclerView
		// adds the row itself.
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.row_bottom_title, parent, false);
		return new TitleViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return titles.size();
	}

	/**
	 * Looks up the container and title views once, so binding does not search the row each time.
	 */
	public static final class TitleViewHolder extends RecyclerView.ViewHolder {

		public ConstraintLayout container;
		public MaterialTextView titleText;

		public TitleViewHolder(@NonNull View itemView) {
			super(itemView);

			container = itemView.findViewById(R.id.constraint);
			titleText = itemView.findViewById(R.id.title);
		}
	}

}
