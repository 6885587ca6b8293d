/*
 * Binds one notification row by implementing NotificationItemView, so a presenter can push the
 * title, body, time, image and type-specific icons into the item view. Each mapper type gets an
 * icon and a tint colour from lookup tables that the constructor builds out of three parallel
 * resource arrays. bindImage hides the large icon and bindType shows it, so whichever of the two
 * runs last for a row decides what the row displays. Images load through the injected image
 * provider with a circular placeholder.
 */
package app.notification.holder;

import app.res.ViewIds;
import app.util.ViewUtils;
import app.view.BaseView;
import app.view.mvp.NotificationItemView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NotificationViewHolder extends RecyclerView.ViewHolder implements NotificationItemView
{
	public final BaseView imageProvider;

	/**
	 * Maps each mapper type to a drawable resource id; entries that are not resources hold -1.
	 */
	public Map<String, Integer> iconResIds;

	/**
	 * Maps each mapper type to an already resolved colour value, used as a tint.
	 */
	public Map<String, Integer> colorsByType;

	@Override
	public void bindTitle( final String title )
	{
		( ( AppCompatTextView ) itemView.findViewById( ViewIds.tvTitle ) ).setText( ViewUtils.toHtml( title ) );
	}

	@Override
	public void bindImage( final String image )
	{
		ViewUtils.hide( ( AppCompatImageView ) itemView.findViewById( ViewIds.ivLargeIcon ) );
		ViewUtils.loadImage( imageProvider, image,
			( AppCompatImageView ) itemView.findViewById( ViewIds.ivNotification ), R.drawable.placeholder_r_circle );
	}

	@Override
	public void bindBody( final String body )
	{
		( ( AppCompatTextView ) itemView.findViewById( ViewIds.tvBody ) ).setText( ViewUtils.toHtml( body ) );
	}

	@Override
	public void bindType( final String mapperType )
	{
		ViewUtils.show( ( AppCompatImageView ) itemView.findViewById( ViewIds.ivLargeIcon ) );

		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q )
		{
			final Drawable background = ( ( AppCompatImageView ) itemView.findViewById( ViewIds.ivLargeIcon ) ).getBackground();
			// From Android Q the BlendMode filter is used, and older releases take the PorterDuff
			// overload; both tint the background SRC_ATOP with the type's colour.
			background.setColorFilter( new BlendModeColorFilter( colorFor( mapperType ),
				BlendMode.SRC_ATOP ) );
		}
		else
		{
			( ( AppCompatImageView ) itemView.findViewById( ViewIds.ivLargeIcon ) ).getBackground()
				.setColorFilter( colorFor( mapperType ), PorterDuff.Mode.SRC_ATOP );
		}

		final ImageView imageView = ( AppCompatImageView ) itemView.findViewById( ViewIds.ivLargeIcon );
		imageView.setImageResource( iconFor( mapperType ) );
	}

	@Override
	public void bindTime( final String time )
	{
		( ( AppCompatTextView ) itemView.findViewById( ViewIds.tvTime ) ).setText( ViewUtils.timeElapsed( time ) );
	}

	@Override
	public void clearImage()
	{
		final ImageView imageView = ( AppCompatImageView ) itemView.findViewById( ViewIds.ivNotification );
		( imageView ).setImageDrawable( ( Drawable ) null );
	}

	@Override
	public void setIconVisible( final boolean isVisible )
	{
		( ( AppCompatImageView ) itemView.findViewById( ViewIds.ivIcon ) ).setVisibility( isVisible ? View.VISIBLE : View.INVISIBLE );
	}

	@Override
	public void bindIcon( final String mapperType )
	{
		final int iconId = iconFor( mapperType );
		{
			final ImageView imageView = ( AppCompatImageView ) itemView.findViewById( ViewIds.ivIcon );
			imageView.setImageResource( iconId );
		}

		( ( AppCompatImageView ) itemView.findViewById( ViewIds.ivIcon ) ).getBackground()
			.setColorFilter( colorFor( mapperType ), PorterDuff.Mode.SRC_ATOP );
	}

	@Override
	public void setArrowVisible( final boolean isVisible )
	{
		if ( isVisible )
		{
			ViewUtils.show( ( AppCompatImageView ) itemView.findViewById( ViewIds.ivArrow ) );
		}
		else
		{
			ViewUtils.hide( ( AppCompatImageView ) itemView.findViewById( ViewIds.ivArrow ) );
		}
	}

	public final int iconFor(String mapperType)
	{
		// A known type yields its stored icon id, or the logo for a null entry; an unknown type
		// yields the grey_light colour resource id.
		if ( iconResIds.containsKey( mapperType ) )
		{
			Integer icon = iconResIds.get( mapperType );
			int result;

			if ( icon != null )
			{
				result = icon.intValue();
			}
			else
			{
				result = R.drawable.ic_logo_r;
			}

			return result;

		}
		else
			return R.color.grey_light;
	}

	public final int colorFor(String mapperType)
	{
		// Unknown types and null entries both end up with grey_light.
		boolean containsKey = colorsByType.containsKey( mapperType );
		// Fallback is the resolved colour value, not the resource id
		int result = ContextCompat.getColor( itemView.getContext(), R.color.grey_light );

		if ( containsKey )
		{
			Integer color = colorsByType.get( mapperType );

			if ( color != null )
			{
				result = color.intValue();
			}
		}

		return result;
	}

	public NotificationViewHolder( final View itemView, final BaseView imageProvider )
	{
		super( itemView );

		this.imageProvider = imageProvider;
		this.iconResIds = new LinkedHashMap<>();
		this.colorsByType = new LinkedHashMap<>();
		Context context = itemView.getContext();
		// Entry i of notification_type pairs with entry i of the icon and colour arrays; for
		// example, types {"S","L"} give S the icon and colour at index 0 and L those at index 1.
		String[] arrs = context.getResources().getStringArray( R.array.notification_type );
		context = itemView.getContext();
		TypedArray data = context.getResources().obtainTypedArray( R.array.notification_type_icon );
		context = itemView.getContext();
		int[] intArray = context.getResources().getIntArray( R.array.notification_type_color );
		int idx = 0;

		for ( String s : arrs )
		{
			this.iconResIds.put( s, Integer.valueOf( data.getResourceId( idx, -1 ) ) );
			// The colour array must be at least as long as the type array or this index throws; a
			// repeated type keeps its last pairing.
			this.colorsByType.put( s, Integer.valueOf( intArray[idx] ) );
			++idx;
		}

		// Releases the TypedArray once the ids have been copied out.
		data.recycle();
	}
}
