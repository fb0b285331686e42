/*
 * Models a shape as four corner treatments, four corner sizes and four edge treatments, created
 * through the nested Builder. The static factories read corner family and size attributes from a
 * style, optionally overlaid by a second style, and return a Builder. Per-corner attributes fall
 * back to the general cornerFamily and cornerSize, which in turn fall back to 0 and to the
 * caller's default size. The with and transform methods build a new model through toBuilder
 * instead of changing this one.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

/**
 * Defines the treatments and sizes of the four corners and the treatments of the four edges of a
 * shape.
 *
 * <p>To create a ShapeAppearanceModel object, use the {@link Builder}.
 */
public class ShapeAppearanceModel {

	/**
	 * Called once per corner by transformCornerSizes. Returning the argument leaves that corner's
	 * size unchanged.
	 */
	public interface CornerSizeTransformer {
		CornerSize transform(CornerSize size);
	}

	public static final CornerSize DEFAULT_CORNER_SIZE = new RelativeCornerSize(0.5f);

	/** Treatment of the top left corner. */
	public CornerTreatment topLeftCorner;
	/** Treatment of the top right corner. */
	public CornerTreatment topRightCorner;
	/** Treatment of the bottom right corner. */
	public CornerTreatment bottomRightCorner;
	/** Treatment of the bottom left corner. */
	public CornerTreatment bottomLeftCorner;

	/** Size of the top left corner. */
	public CornerSize topLeftCornerSize;
	/** Size of the top right corner. */
	public CornerSize topRightCornerSize;
	/** Size of the bottom right corner. */
	public CornerSize bottomRightCornerSize;
	/** Size of the bottom left corner. */
	public CornerSize bottomLeftCornerSize;

	/** Treatment of the left edge. */
	public EdgeTreatment leftEdge;
	/** Treatment of the top edge. */
	public EdgeTreatment topEdge;
	/** Treatment of the right edge. */
	public EdgeTreatment rightEdge;
	/** Treatment of the bottom edge. */
	public EdgeTreatment bottomEdge;

	/** Creates a builder with no initial data. */
	public static ShapeAppearanceModel.Builder builder() {
		// Every corner gets the default treatment from MaterialShapeUtils with absolute size 0,
		// and every edge gets the default edge treatment.
		return new ShapeAppearanceModel.Builder();
	}

	/** Creates a builder for a shape defined by the attributes in the given resource. */
	public static ShapeAppearanceModel.Builder builderWithAppearance(
			Context context,
			int shapeAppearanceResId,
			int shapeAppearanceOverlayResId) {
		// Passes 0 px as the fallback, so corners the style leaves unsized get absolute size 0.
		return builderWithDefaults(context, shapeAppearanceResId, shapeAppearanceOverlayResId, 0);
	}

	/**
	 * Creates a builder for a shape defined by the attributes in the given resource, with {@code
	 * defaultCornerSizePx} as the default corner size dimension if it is not specified in the
	 * appearance.
	 */
	public static ShapeAppearanceModel.Builder builderWithDefaults(
			Context context,
			int shapeAppearanceResId,
			int shapeAppearanceOverlayResId,
			int defaultCornerSizePx) {
		// Wraps the pixel default in an AbsoluteCornerSize. It is used wherever neither cornerSize
		// nor the per-corner size attribute is set.
		return builderFromAppearance(
				context,
				shapeAppearanceResId,
				shapeAppearanceOverlayResId,
				new AbsoluteCornerSize(defaultCornerSizePx));
	}

	/**
	 * Creates a builder from the given shape appearance style, overlaid by the overlay style when one
	 * is given. {@code defaultCornerSize} is used where the style gives no corner size.
	 */
	public static ShapeAppearanceModel.Builder builderFromAppearance(
			Context context,
			int shapeAppearanceResId,
			int shapeAppearanceOverlayResId,
			CornerSize defaultCornerSize) {

		// Without an overlay, the base style is read directly.
		int contextThemeWrapperStyleRes = shapeAppearanceResId;

		// With an overlay, the base appearance becomes the theme of a wrapper context and the
		// overlay style is read within it. The overlay's own values are then resolved with the
		// base appearance applied as the theme.
		if (shapeAppearanceOverlayResId != 0) {
			context = new ContextThemeWrapper(context, contextThemeWrapperStyleRes);
			contextThemeWrapperStyleRes = shapeAppearanceOverlayResId;
		}

		TypedArray a = context.obtainStyledAttributes(contextThemeWrapperStyleRes, MaterialStyleable.ShapeAppearance);
		try {
			// Each per-corner family falls back to cornerFamily, which itself defaults to 0. For
			// example, cornerFamily 1 with only cornerFamilyTopLeft set to 0 gives top left 0 and
			// the other three corners 1.
			int cornerFamily =
					a.getInt(MaterialStyleable.ShapeAppearance_cornerFamily, 0);
			int cornerFamilyTopLeft =
					a.getInt(MaterialStyleable.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
			int cornerFamilyTopRight =
					a.getInt(MaterialStyleable.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
			int cornerFamilyBottomRight =
					a.getInt(MaterialStyleable.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
			int cornerFamilyBottomLeft =
					a.getInt(MaterialStyleable.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);

			// Sizes cascade the same way: the per-corner size, else cornerSize, else
			// defaultCornerSize.
			CornerSize cornerSize = readCornerSize(a, MaterialStyleable.ShapeAppearance_cornerSize, defaultCornerSize);
			CornerSize cornerSizeTopLeft = readCornerSize(a, MaterialStyleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
			CornerSize cornerSizeTopRight = readCornerSize(a, MaterialStyleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
			CornerSize cornerSizeBottomRight =
					readCornerSize(a, MaterialStyleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
			CornerSize cornerSizeBottomLeft =
					readCornerSize(a, MaterialStyleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);

			// Each two-argument setter applies the treatment first and the size second, so the
			// style's size replaces any size the new treatment carries.
			return new ShapeAppearanceModel.Builder()
					.setTopLeftCorner(cornerFamilyTopLeft, cornerSizeTopLeft)
					.setTopRightCorner(cornerFamilyTopRight, cornerSizeTopRight)
					.setBottomRightCorner(cornerFamilyBottomRight, cornerSizeBottomRight)
					.setBottomLeftCorner(cornerFamilyBottomLeft, cornerSizeBottomLeft);
		} finally {
			// Recycling in finally returns the TypedArray even if a read throws. The returned
			// Builder keeps no reference to it.
			a.recycle();
		}
	}

	public static ShapeAppearanceModel.Builder builderFromAttributes(
			Context context,
			AttributeSet attrs,
			int defStyleAttr,
			int defStyleRes) {
		// Uses 0 px as the fallback corner size.
		return builderFromAttributesWithDefault(context, attrs, defStyleAttr, defStyleRes, 0);
	}

	public static ShapeAppearanceModel.Builder builderFromAttributesWithDefault(
			Context context,
			AttributeSet attrs,
			int defStyleAttr,
			int defStyleRes,
			int defaultCornerSize) {
		// Wraps the integer pixel default in an AbsoluteCornerSize before reading the attributes.
		return createFromAttributes(
				context, attrs, defStyleAttr, defStyleRes, new AbsoluteCornerSize(defaultCornerSize));
	}

	public static ShapeAppearanceModel.Builder createFromAttributes(
			Context context,
			AttributeSet attrs,
			int defStyleAttr,
			int defStyleRes,
			CornerSize defaultCornerSize) {
		TypedArray a =
				context.obtainStyledAttributes(attrs, MaterialStyleable.MaterialShape, defStyleAttr, defStyleRes);
		// Only the two style references are read here, with 0 meaning none. An overlay id of 0
		// makes builderFromAppearance read the base style without a wrapper.
		int shapeAppearanceResId = a.getResourceId(MaterialStyleable.MaterialShape_shapeAppearance, 0);
		int shapeAppearanceOverlayResId =
				a.getResourceId(MaterialStyleable.MaterialShape_shapeAppearanceOverlay, 0);
		// Recycled before the appearance is read, since both ids are already copied into locals.
		a.recycle();

		return ShapeAppearanceModel.builderFromAppearance(
				context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
	}

	/** Reads a dimension or fraction corner size, falling back to {@code defaultValue}. */
	public static CornerSize readCornerSize(TypedArray a, int index, CornerSize defaultValue) {
		// peekValue returns null when the attribute is absent, and the default is kept.
		TypedValue value = a.peekValue(index);
		if (value == null) {
			return defaultValue;
		}
		if (value.type == TypedValue.TYPE_DIMENSION) {
			// Converts the dimension to whole pixels using the display metrics of the array's
			// resources. For example, 8dp at density 2 gives 16.
			return new AbsoluteCornerSize(
					TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
		} else if (value.type == TypedValue.TYPE_FRACTION) {
			// Fractions come back unscaled because both bases are 1, so 50% gives a
			// RelativeCornerSize of 0.5.
			return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
		} else {
			// Any type other than a dimension or a fraction keeps the default.
			return defaultValue;
		}
	}

	/** Treatment of the top left corner. */
	public CornerTreatment getTopLeftCorner() {
		return topLeftCorner;
	}

	/** Size of the top left corner. */
	public CornerSize getTopLeftCornerSize() {
		return topLeftCornerSize;
	}

	/** Treatment of the top right corner. */
	public CornerTreatment getTopRightCorner() {
		return topRightCorner;
	}

	/** Size of the top right corner. */
	public CornerSize getTopRightCornerSize() {
		return topRightCornerSize;
	}

	/** Treatment of the bottom right corner. */
	public CornerTreatment getBottomRightCorner() {
		return bottomRightCorner;
	}

	/** Size of the bottom right corner. */
	public CornerSize getBottomRightCornerSize() {
		return bottomRightCornerSize;
	}

	/** Treatment of the bottom left corner. */
	public CornerTreatment getBottomLeftCorner() {
		return bottomLeftCorner;
	}

	/** Size of the bottom left corner. */
	public CornerSize getBottomLeftCornerSize() {
		return bottomLeftCornerSize;
	}

	/** Treatment of the left edge. */
	public EdgeTreatment getLeftEdge() {
		return leftEdge;
	}

	/** Treatment of the top edge. */
	public EdgeTreatment getTopEdge() {
		return topEdge;
	}

	/** Treatment of the right edge. */
	public EdgeTreatment getRightEdge() {
		return rightEdge;
	}

	/** Treatment of the bottom edge. */
	public EdgeTreatment getBottomEdge() {
		return bottomEdge;
	}

	/**
	 * Checks if this shape is a round rect: plain edges, rounded corners and all four corners of the
	 * same size within the given bounds.
	 */
	public boolean isRoundRect(RectF bounds) {
		// Each edge must be exactly the EdgeTreatment class, so any subclass fails this check.
		boolean hasNormalEdges =
				leftEdge.getClass().equals(EdgeTreatment.class)
						&& rightEdge.getClass().equals(EdgeTreatment.class)
						&& topEdge.getClass().equals(EdgeTreatment.class)
						&& bottomEdge.getClass().equals(EdgeTreatment.class);

		// Sizes are resolved against bounds, so a relative and an absolute size can match for one
		// bounds and differ for another. Float == allows no tolerance.
		float topLeftSize = topLeftCornerSize.getCornerSize(bounds);
		boolean hasEqualSizedCorners = topRightCornerSize.getCornerSize(bounds) == topLeftSize
				&& bottomLeftCornerSize.getCornerSize(bounds) == topLeftSize
				&& bottomRightCornerSize.getCornerSize(bounds) == topLeftSize;

		// Corners are tested with instanceof, so subclasses of RoundedCornerTreatment pass, unlike
		// in the edge check.
		boolean hasRoundedCorners =
				topRightCorner instanceof RoundedCornerTreatment
						&& topLeftCorner instanceof RoundedCornerTreatment
						&& bottomRightCorner instanceof RoundedCornerTreatment
						&& bottomLeftCorner instanceof RoundedCornerTreatment;

		return hasNormalEdges && hasEqualSizedCorners && hasRoundedCorners;
	}

	public ShapeAppearanceModel.Builder toBuilder() {
		// Returns a new builder on each call. Editing it never reassigns this model's fields,
		// though the treatment and size objects are shared.
		return new ShapeAppearanceModel.Builder(this);
	}

	public ShapeAppearanceModel withCornerSize(float cornerSize) {
		// The float becomes an AbsoluteCornerSize on each corner, and treatments and edges are
		// kept.
		return toBuilder().setAllCornerSizes(cornerSize).build();
	}

	public ShapeAppearanceModel withCornerSize(CornerSize cornerSize) {
		return toBuilder().setAllCornerSizes(cornerSize).build();
	}

	public ShapeAppearanceModel transformCornerSizes(
			ShapeAppearanceModel.CornerSizeTransformer transformer) {
		// transform is called for top left, top right, bottom left and bottom right, in that
		// order. Treatments and edges pass through unchanged.
		return toBuilder()
				.setTopLeftCornerSize(transformer.transform(getTopLeftCornerSize()))
				.setTopRightCornerSize(transformer.transform(getTopRightCornerSize()))
				.setBottomLeftCornerSize(transformer.transform(getBottomLeftCornerSize()))
				.setBottomRightCornerSize(transformer.transform(getBottomRightCornerSize()))
				.build();
	}

	/**
	 * Copies references only, so the model shares its treatment, size and edge objects with the
	 * builder.
	 */
	public ShapeAppearanceModel(ShapeAppearanceModel.Builder builder) {
		this.topLeftCorner = ShapeAppearanceModel.Builder.getTopLeftCorner(builder);
		this.topRightCorner = ShapeAppearanceModel.Builder.getTopRightCorner(builder);
		this.bottomRightCorner = ShapeAppearanceModel.Builder.getBottomRightCorner(builder);
		this.bottomLeftCorner = ShapeAppearanceModel.Builder.getBottomLeftCorner(builder);

		this.topLeftCornerSize = ShapeAppearanceModel.Builder.getTopLeftCornerSize(builder);
		this.topRightCornerSize = ShapeAppearanceModel.Builder.getTopRightCornerSize(builder);
		this.bottomRightCornerSize = ShapeAppearanceModel.Builder.getBottomRightCornerSize(builder);
		this.bottomLeftCornerSize = ShapeAppearanceModel.Builder.getBottomLeftCornerSize(builder);

		this.leftEdge = ShapeAppearanceModel.Builder.getLeftEdge(builder);
		this.topEdge = ShapeAppearanceModel.Builder.getTopEdge(builder);
		this.rightEdge = ShapeAppearanceModel.Builder.getRightEdge(builder);
		this.bottomEdge = ShapeAppearanceModel.Builder.getBottomEdge(builder);
	}

	/**
	 * Uses the same defaults as new Builder(): default treatments, absolute size 0 on every corner
	 * and default edges.
	 */
	public ShapeAppearanceModel() {
		topLeftCorner = MaterialShapeUtils.createDefaultCornerTreatment();
		topRightCorner = MaterialShapeUtils.createDefaultCornerTreatment();
		bottomRightCorner = MaterialShapeUtils.createDefaultCornerTreatment();
		bottomLeftCorner = MaterialShapeUtils.createDefaultCornerTreatment();

		topLeftCornerSize = new AbsoluteCornerSize(0.0f);
		topRightCornerSize = new AbsoluteCornerSize(0.0f);
		bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
		bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);

		leftEdge = MaterialShapeUtils.createDefaultEdgeTreatment();
		topEdge = MaterialShapeUtils.createDefaultEdgeTreatment();
		rightEdge = MaterialShapeUtils.createDefaultEdgeTreatment();
		bottomEdge = MaterialShapeUtils.createDefaultEdgeTreatment();
	}

	/** Builder for creating new {@link ShapeAppearanceModel} instances. */
	public static final class Builder {

		public CornerTreatment topLeftCorner;
		public CornerTreatment topRightCorner;
		public CornerTreatment bottomRightCorner;
		public CornerTreatment bottomLeftCorner;

		public CornerSize topLeftCornerSize;
		public CornerSize topRightCornerSize;
		public CornerSize bottomRightCornerSize;
		public CornerSize bottomLeftCornerSize;

		public EdgeTreatment leftEdge;
		public EdgeTreatment topEdge;
		public EdgeTreatment rightEdge;
		public EdgeTreatment bottomEdge;

		/**
		 * Starts with the same settings as the model's no-argument constructor, so
		 * builder().build() describes the default shape.
		 */
		public Builder() {
			topLeftCorner = MaterialShapeUtils.createDefaultCornerTreatment();
			topRightCorner = MaterialShapeUtils.createDefaultCornerTreatment();
			bottomRightCorner = MaterialShapeUtils.createDefaultCornerTreatment();
			bottomLeftCorner = MaterialShapeUtils.createDefaultCornerTreatment();

			topLeftCornerSize = new AbsoluteCornerSize(0.0f);
			topRightCornerSize = new AbsoluteCornerSize(0.0f);
			bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
			bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);

			leftEdge = MaterialShapeUtils.createDefaultEdgeTreatment();
			topEdge = MaterialShapeUtils.createDefaultEdgeTreatment();
			rightEdge = MaterialShapeUtils.createDefaultEdgeTreatment();
			bottomEdge = MaterialShapeUtils.createDefaultEdgeTreatment();
		}

		/**
		 * These static accessors let the model constructor copy each builder field.
		 */
		public static CornerTreatment getTopLeftCorner(ShapeAppearanceModel.Builder builder) {
			return builder.topLeftCorner;
		}

		public static CornerTreatment getTopRightCorner(ShapeAppearanceModel.Builder builder) {
			return builder.topRightCorner;
		}

		public static CornerTreatment getBottomRightCorner(ShapeAppearanceModel.Builder builder) {
			return builder.bottomRightCorner;
		}

		public static CornerTreatment getBottomLeftCorner(ShapeAppearanceModel.Builder builder) {
			return builder.bottomLeftCorner;
		}

		public static CornerSize getTopLeftCornerSize(ShapeAppearanceModel.Builder builder) {
			return builder.topLeftCornerSize;
		}

		public static CornerSize getTopRightCornerSize(ShapeAppearanceModel.Builder builder) {
			return builder.topRightCornerSize;
		}

		public static CornerSize getBottomRightCornerSize(ShapeAppearanceModel.Builder builder) {
			return builder.bottomRightCornerSize;
		}

		public static CornerSize getBottomLeftCornerSize(ShapeAppearanceModel.Builder builder) {
			return builder.bottomLeftCornerSize;
		}

		public static EdgeTreatment getLeftEdge(ShapeAppearanceModel.Builder builder) {
			return builder.leftEdge;
		}

		public static EdgeTreatment getTopEdge(ShapeAppearanceModel.Builder builder) {
			return builder.topEdge;
		}

		public static EdgeTreatment getRightEdge(ShapeAppearanceModel.Builder builder) {
			return builder.rightEdge;
		}

		public static EdgeTreatment getBottomEdge(ShapeAppearanceModel.Builder builder) {
			return builder.bottomEdge;
		}

		/** Returns the size carried by the corner treatment, or -1 when it carries none. */
		public static float getCornerSize(CornerTreatment cornerTreatment) {
			if (cornerTreatment instanceof RoundedCornerTreatment) {
				return ((RoundedCornerTreatment) cornerTreatment).size;
			} else if (cornerTreatment instanceof CutCornerTreatment) {
				return ((CutCornerTreatment) cornerTreatment).size;
			}

			return -1.0f;
		}

		/**
		 * Create a new builder that copies shape attributes from {@link ShapeAppearanceModel}. It is
		 * not a deep copy (e.g. sets to the same instances of {@link CornerTreatment} and {@link
		 * CornerSize}).
		 */
		public Builder(ShapeAppearanceModel source) {
			topLeftCorner = source.topLeftCorner;
			topRightCorner = source.topRightCorner;
			bottomRightCorner = source.bottomRightCorner;
			bottomLeftCorner = source.bottomLeftCorner;

			topLeftCornerSize = source.topLeftCornerSize;
			topRightCornerSize = source.topRightCornerSize;
			bottomRightCornerSize = source.bottomRightCornerSize;
			bottomLeftCornerSize = source.bottomLeftCornerSize;

			leftEdge = source.leftEdge;
			topEdge = source.topEdge;
			rightEdge = source.rightEdge;
			bottomEdge = source.bottomEdge;
		}

		public ShapeAppearanceModel build() {
			// Each call makes a new model, so the builder can be reused. Later setter calls do not
			// reassign fields of models already built.
			return new ShapeAppearanceModel(this);
		}

		/**
		 * Each corner gets its own AbsoluteCornerSize holding the same value.
		 */
		public ShapeAppearanceModel.Builder setAllCornerSizes(float cornerSize) {
			return setTopLeftCornerSize(cornerSize)
					.setTopRightCornerSize(cornerSize)
					.setBottomRightCornerSize(cornerSize)
					.setBottomLeftCornerSize(cornerSize);
		}

		/**
		 * One CornerSize instance is shared by all four corners.
		 */
		public ShapeAppearanceModel.Builder setAllCornerSizes(CornerSize cornerSize) {
			return setTopLeftCornerSize(cornerSize)
					.setTopRightCornerSize(cornerSize)
					.setBottomRightCornerSize(cornerSize)
					.setBottomLeftCornerSize(cornerSize);
		}

		public ShapeAppearanceModel.Builder setAllCorners(int cornerFamily, float cornerSize) {
			// Treatments are set before sizes, so cornerSize overrides any size the created
			// treatment carries. A single treatment instance serves all four corners.
			return setAllCorners(MaterialShapeUtils.createCornerTreatment(cornerFamily)).setAllCornerSizes(cornerSize);
		}

		public ShapeAppearanceModel.Builder setAllCorners(CornerTreatment cornerTreatment) {
			// Passes the same instance to every corner, and each setter may also copy the
			// treatment's own size into its corner.
			return setTopLeftCorner(cornerTreatment)
					.setTopRightCorner(cornerTreatment)
					.setBottomRightCorner(cornerTreatment)
					.setBottomLeftCorner(cornerTreatment);
		}

		public ShapeAppearanceModel.Builder setTopLeftCorner(
				int cornerFamily, CornerSize cornerSize) {
			// The treatment is set first, so the given cornerSize wins over any size copied from
			// the treatment.
			return setTopLeftCorner(MaterialShapeUtils.createCornerTreatment(cornerFamily))
					.setTopLeftCornerSize(cornerSize);
		}

		public ShapeAppearanceModel.Builder setTopLeftCorner(CornerTreatment cornerTreatment) {
			this.topLeftCorner = cornerTreatment;
			// If the treatment carries a size, that size replaces the corner size as an absolute
			// value; for example, a rounded treatment of size 8 sets AbsoluteCornerSize(8). A
			// treatment without a size, or one whose size is exactly -1, keeps the current corner
			// size.
			float cornerSize = getCornerSize(this.topLeftCorner);
			if (cornerSize != -1.0f) {
				setTopLeftCornerSize(cornerSize);
			}
			return this;
		}

		public ShapeAppearanceModel.Builder setTopLeftCornerSize(float cornerSize) {
			// A float always becomes an absolute size; use the CornerSize overload for a relative
			// size.
			this.topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
			return this;
		}

		public ShapeAppearanceModel.Builder setTopLeftCornerSize(CornerSize cornerSize) {
			this.topLeftCornerSize = cornerSize;
			return this;
		}

		public ShapeAppearanceModel.Builder setTopRightCorner(
				int cornerFamily, CornerSize cornerSize) {
			// Uses the same order as the top-left version: the treatment first, then the given
			// size wins.
			return setTopRightCorner(MaterialShapeUtils.createCornerTreatment(cornerFamily))
					.setTopRightCornerSize(cornerSize);
		}

		public ShapeAppearanceModel.Builder setTopRightCorner(CornerTreatment cornerTreatment) {
			this.topRightCorner = cornerTreatment;
			// Follows the same size-copy rule as setTopLeftCorner(CornerTreatment).
			float cornerSize = getCornerSize(this.topRightCorner);
			if (cornerSize != -1.0f) {
				setTopRightCornerSize(cornerSize);
			}
			return this;
		}

		public ShapeAppearanceModel.Builder setTopRightCornerSize(float cornerSize) {
			this.topRightCornerSize = new AbsoluteCornerSize(cornerSize);
			return this;
		}

		public ShapeAppearanceModel.Builder setTopRightCornerSize(CornerSize cornerSize) {
			this.topRightCornerSize = cornerSize;
			return this;
		}

		public ShapeAppearanceModel.Builder setBottomRightCorner(
				int cornerFamily, CornerSize cornerSize) {
			// The treatment is set first, so the given size overrides any size the treatment
			// carries.
			return setBottomRightCorner(MaterialShapeUtils.createCornerTreatment(cornerFamily))
					.setBottomRightCornerSize(cornerSize);
		}

		public ShapeAppearanceModel.Builder setBottomRightCorner(CornerTreatment cornerTreatment) {
			this.bottomRightCorner = cornerTreatment;
			// Follows the same size-copy rule as setTopLeftCorner(CornerTreatment).
			float cornerSize = getCornerSize(this.bottomRightCorner);
			if (cornerSize != -1.0f) {
				setBottomRightCornerSize(cornerSize);
			}
			return this;
		}

		public ShapeAppearanceModel.Builder setBottomRightCornerSize(float cornerSize) {
			this.bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
			return this;
		}

		public ShapeAppearanceModel.Builder setBottomRightCornerSize(CornerSize cornerSize) {
			this.bottomRightCornerSize = cornerSize;
			return this;
		}

		public ShapeAppearanceModel.Builder setBottomLeftCorner(
				int cornerFamily, CornerSize cornerSize) {
			// The treatment is set first, so the given size overrides any size the treatment
			// carries.
			return setBottomLeftCorner(MaterialShapeUtils.createCornerTreatment(cornerFamily))
					.setBottomLeftCornerSize(cornerSize);
		}

		public ShapeAppearanceModel.Builder setBottomLeftCorner(CornerTreatment cornerTreatment) {
			this.bottomLeftCorner = cornerTreatment;
			// Follows the same size-copy rule as setTopLeftCorner(CornerTreatment).
			float cornerSize = getCornerSize(this.bottomLeftCorner);
			if (cornerSize != -1.0f) {
				setBottomLeftCornerSize(cornerSize);
			}
			return this;
		}

		public ShapeAppearanceModel.Builder setBottomLeftCornerSize(float cornerSize) {
			this.bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
			return this;
		}

		public ShapeAppearanceModel.Builder setBottomLeftCornerSize(CornerSize cornerSize) {
			this.bottomLeftCornerSize = cornerSize;
			return this;
		}

		public ShapeAppearanceModel.Builder setTopEdge(EdgeTreatment topEdge) {
			// Edges are stored as given, and no corner field depends on them.
			this.topEdge = topEdge;
			return this;
		}

		public ShapeAppearanceModel.Builder setBottomEdge(EdgeTreatment bottomEdge) {
			this.bottomEdge = bottomEdge;
			return this;
		}
	}
}
