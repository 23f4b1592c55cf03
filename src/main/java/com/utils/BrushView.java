/*
 * Draws a preview of a brush as a filled circle centred in the view, using the brush's radius,
 * colour and alpha, inside an outlined rectangle inset by fixed margins. The three brush values
 * come from XML attributes at construction and can later be changed through setters that redraw
 * the view. The rectangle's outline colour is set separately through setSquareColor.
 */
package com.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rallaza.android.R;

public class BrushView extends View
{
    /**
     * Paint for the circle; onDraw sets its colour and alpha again from the color and alpha fields
     * on every pass.
     */
    private Paint fillPaint;
    private Paint strokePaint;
    
    /**
     * Inset of the outlined rectangle from each side of the view, in canvas units.
     */
    private int horizontalMargin = 10;
    private int verticalMargin = 10;
    
    private int color = Color.BLUE;
    private int alpha = 255;
    /**
     * Circle radius, passed directly to drawCircle by way of getRadius.
     */
    private int radius;

    public BrushView(Context context){
        super(context);
        // Every constructor routes through initAttributes, so both paints exist before onDraw or
        // any setter runs.
        initAttributes(context,null);
    }

    public BrushView(Context context, AttributeSet attrs){
        super(context,attrs);
        initAttributes(context,attrs);
    }

    public BrushView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        initAttributes(context,attrs);
    }

    /**
     * Attributes are read from the BrushView styleable: radius (default 5), color (default blue)
     * and alpha (default 255). The array is recycled once read and must not be touched afterwards.
     */
    private void initAttributes(Context context, AttributeSet attrs){
        
        // Both paints are created here because setAlphaValue and setColor write to fillPaint and
        // would fail if it were still null.
        fillPaint = new Paint();
        strokePaint = new Paint();
        final TypedArray typedArray  = context.obtainStyledAttributes(attrs, R.styleable.BrushView);
        radius = typedArray.getInt(R.styleable.BrushView_brushRadius, 5);
        alpha = typedArray.getInt(R.styleable.BrushView_brushAlpha, 255);
        color = typedArray.getInt(R.styleable.BrushView_brushColor, Color.BLUE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5.0f);
        // The outline starts blue whatever the color attribute holds; only setSquareColor changes
        // it.
        strokePaint.setColor(Color.BLUE);
        typedArray.recycle();        
    }

    public int getAlphaValue(){
        return alpha;
    }

    public int getColor(){
        return color;
    }

    public int getRadius(){
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas){        
        super.onDraw(canvas);        
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        // Integer division centres the circle; a 101 by 81 view, for example, puts the centre at
        // (50, 40).
        canvas.drawCircle(getWidth() / 2,getHeight() / 2,getRadius(),fillPaint);  
       // With the default margins of 10, a 200 by 100 view gets an outline from (10, 10) to (190,
       // 90).
       canvas.drawRect(horizontalMargin,verticalMargin,getWidth()-horizontalMargin,getHeight()-verticalMargin,strokePaint);
        
    }    
    public void setAlphaValue(int alpha){
        this.alpha = alpha;
        fillPaint.setAlpha(alpha);
        invalidate();
    }
    public void setColor(int color){
        this.color = color;
        fillPaint.setColor(color);
        invalidate();
    }
    /**
     * Only the field changes here; onDraw reads it through getRadius on the next pass.
     */
    public void setRadius(int radius){
        this.radius = radius;
        invalidate();
    }
    public void setSquareColor(int color){
    	strokePaint.setColor(color);
    	
    }
    
}
