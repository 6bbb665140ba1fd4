/*
 * Builds shape drawers from one of two configurations. The constructor fixes kind, and
 * createDrawer and toString switch on it: kind 0 gives a RectangleDrawer and a rectangle
 * description, and any other kind gives an OutlineDrawer and the default Object text.
 */
package unnamed;

public final class ShapeFactory implements ShapeDrawerFactory {
      public final String tag;
      public final ItemSource position;
      /**
       * Holds a ShapeOutline or a ShapeSize depending on the constructor, so it is typed Object.
       */
      public final Object size;
      public final ShapeBorder border;
      public final boolean clipped;
      public final int kind;

       public ShapeFactory(String tag, ItemSource position, ShapeOutline size, ShapeBorder border, boolean clipped) {
         super();
         this.kind = 0;
         this.tag = tag;
         this.position = position;
         this.size = size;
         this.border = border;
         this.clipped = clipped;
      }

       public ShapeFactory(String tag, ShapeBorder border, ShapeBorder position, ShapeSize size, boolean clipped) {
         super();
         this.kind = 1;
         this.tag = tag;
         this.border = border;
         this.position = position;
         this.size = size;
         this.clipped = clipped;
      }

   @Override
   public final ShapeDrawer createDrawer(DrawContext context, DrawBounds bounds, DrawDensity density) {
      // Each drawer is given the context, the density and this factory itself.
      switch (this.kind) {
         case 0:
            return new RectangleDrawer(context, density, this);
         default:
            return new OutlineDrawer(context, density, this);
      }
   }

     @Override
     public String toString() {
        switch(this.kind) {
            case 0:
        return "RectangleShape{position=" + this.position + ", size=" + (ItemSource)this.size + "}";
            default:
                return super.toString();
        }
     }
}
