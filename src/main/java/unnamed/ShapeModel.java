/*
 * Immutable Lottie ContentModel holding nine optional parts of a shape: a transform, a position, a
 * path, a corner value and five AdSlot-typed values. Each field is final and may be null, and the
 * no-arg constructor leaves all nine null. toContent returns null for any drawable and layer,
 * while createContentFactory wraps the model in a new ShapeContentFactory.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeModel implements ContentModel {
   @Nullable
   private final PointFAnimatableValue transform;
   
   @Nullable
   private final AnimatablePointValue<PointF, PointF> position;
   
   @Nullable
   private final ShapePathValue shape;
   
   @Nullable
   private final AdSlot opacity;
   
   @Nullable
   private final IntKeyframeAnimator corner;
   
   @Nullable
   private final AdSlot width;
   
   @Nullable
   private final AdSlot height;
   
   @Nullable
   private final AdSlot rotation;
   
   @Nullable
   private final AdSlot radius;
   
   public ShapeModel() {
     // Routes through the full constructor so each final field is assigned in exactly one place.
     this((PointFAnimatableValue)null, null, null, null, null, null, null, null, null);
   }
  
  @Nullable
  public AdSlot getRotation() {
    return this.rotation;
  }
  
  @Nullable
  public AdSlot getRadius() {
    return this.radius;
  }
  
  @Nullable
  public ShapePathValue getShape() {
    return this.shape;
  }
  
  @Nullable
  public AnimatablePointValue<PointF, PointF> getPosition() {
    return this.position;
  }
  
  @Nullable
  public AdSlot getHeight() {
    return this.height;
  }
  
  @Nullable
  public AdSlot getWidth() {
    return this.width;
  }
  
  @Nullable
  public AdSlot getOpacity() {
    return this.opacity;
  }
  
  @Nullable
  public IntKeyframeAnimator getCorner() {
    return this.corner;
  }
  
  @Nullable
  public PointFAnimatableValue getTransform() {
    return this.transform;
  }
  
  public ShapeContentFactory createContentFactory() {
    // Each call builds a fresh factory around this same model; nothing is cached.
    ShapeContentFactory factory = new ShapeContentFactory(this);
    return factory;
  }
  
  /**
   * Values are stored as passed, with no null checks or copies. Five parameters share the AdSlot
   * type, so swapping, for example, width and height still compiles and goes unnoticed.
   */
  public ShapeModel(@Nullable PointFAnimatableValue transform, @Nullable AnimatablePointValue<PointF, PointF> position, @Nullable ShapePathValue shape, @Nullable AdSlot opacity, @Nullable IntKeyframeAnimator corner, @Nullable AdSlot width, @Nullable AdSlot height, @Nullable AdSlot rotation, @Nullable AdSlot radius) {
    this.transform = transform;
    this.position = position;
    this.shape = shape;
    this.opacity = opacity;
    this.corner = corner;
    this.width = width;
    this.height = height;
    this.rotation = rotation;
    this.radius = radius;
  }
  
  @Override
  @Nullable
  public NamedNode toContent(LottieDrawable lottie, BaseLayer layer) {
     return null;
  }
  
}
