/*
 * Builds and configures an AGSL RuntimeShader that draws a rounded bevelled panel over whatever
 * content it filters, and wraps it in a RenderEffect. Each setter writes one uniform by name.
 * Chroma and saturation are set to fixed constants, while the other setters take their values from
 * the caller. Also holds a Parcel helper that reads a MapLibre LatLng.
 */
package app.input;

import android.os.Parcel;

import org.maplibre.android.geometry.LatLng;

public abstract class BevelShaders {
    /**
     * The shader's "content" uniform receives the content of the node that the effect is applied
     * to.
     */
    public static android.graphics.RenderEffect createRenderEffect(android.graphics.RuntimeShader runtimeshader)
    {
        return android.graphics.RenderEffect.createRuntimeShaderEffect(runtimeshader, "content");
    }

    // AGSL shader for a rounded panel: refracts the content along a bevelled edge,
    // splits the colour channels slightly and adds a highlight along the rim.
    public static android.graphics.RuntimeShader createBevelShader()
    {
        // The shader works out the signed distance d to a rounded box and returns transparent
        // where d > 1. It takes the edge normal from central differences. Profile example: at the
        // rim, depth 0 gives x 0 and s 1. Halfway in, s ≈ 0.134, and at depth ≥ edge, s is 0. With
        // bend 10 and chroma 0.08, red samples 9.2 px along the normal, green 10 and blue 10.8.
        // The rim line peaks at depth 0.9·dp. Edge and dp appear as divisors, so both must be
        // above zero. The output is premultiplied by the anti-aliased alpha clamp(0.5 − d).
        return new android.graphics.RuntimeShader("\nuniform shader content;\nuniform float2 origin;\nuniform float2 size;\nuniform float radius;\nuniform float edge;\nuniform float bend;\nuniform float chroma;\nuniform float sat;\nuniform float dim;\nuniform float rim;\nuniform float dp;\n\nfloat box(float2 p, float2 b, float r) {\n  float2 q = abs(p) - b + r;\n  return length(max(q, 0.0)) + min(max(q.x, q.y), 0.0) - r;\n}\n\nhalf4 main(float2 xy) {\n  float2 hb = size * 0.5;\n  float2 p = xy - (origin + hb);\n  float d = box(p, hb, radius);\n  if (d > 1.0) return half4(0.0);\n  float2 n = float2(box(p + float2(1.0, 0.0), hb, radius) - box(p - float2(1.0, 0.0), hb, radius),\n                    box(p + float2(0.0, 1.0), hb, radius) - box(p - float2(0.0, 1.0), hb, radius));\n  n = n / (length(n) + 0.00001);\n  float depth = max(-d, 0.0);\n  // A round bevel: steep at the rim, flat by [edge] in. s is 1 at the rim, 0 on the flat.\n  float x = clamp(depth / edge, 0.0, 1.0);\n  float s = 1.0 - sqrt(max(1.0 - (1.0 - x) * (1.0 - x), 0.0));\n  float amt = s * bend;\n  float3 col = float3(\n    content.eval(xy - n * amt * (1.0 - chroma)).r,\n    content.eval(xy - n * amt).g,\n    content.eval(xy - n * amt * (1.0 + chroma)).b);\n  float g = dot(col, float3(0.299, 0.587, 0.114));\n  col = (float3(g) + (col - float3(g)) * sat) * (1.0 - dim);\n  // Light from the top left: the bevel facing it catches a little, the rim gets a thin hard line.\n  float2 L = float2(-0.6, -0.8);\n  float facing = dot(n, L);\n  float sheen = s * max(facing, 0.0) * 0.10;\n  float k = depth - 0.9 * dp;\n  float line = exp(-(k * k) / (2.0 * 0.45 * dp * dp));\n  float spec = line * rim * (0.18 + 0.82 * abs(facing));\n  col = clamp(col + float3(sheen + spec), 0.0, 1.0);\n  float a = clamp(0.5 - d, 0.0, 1.0);\n  return half4(half3(col * a), half(a));\n}\n");
    }

    /**
     * Uses the class-checked readParcelable overload, which exists from API 33.
     */
    public static Object readLatLng(Parcel parcel, ClassLoader loader)
    {
        return parcel.readParcelable(loader, LatLng.class);
    }

    public static void noop()
    {
    }

    /**
     * Bend is the largest sampling offset in pixels, reached at the rim where s is 1.
     */
    public static void setBend(android.graphics.RuntimeShader runtimeshader, float f)
    {
        runtimeshader.setFloatUniform("bend", f);
    }

    /**
     * Red and blue are shifted 8% less and 8% more than green.
     */
    public static void setChroma(android.graphics.RuntimeShader runtimeshader)
    {
        runtimeshader.setFloatUniform("chroma", 0.08F);
    }

    public static void setDim(android.graphics.RuntimeShader runtimeshader, float f)
    {
        runtimeshader.setFloatUniform("dim", f);
    }

    public static void setDp(android.graphics.RuntimeShader runtimeshader, float f)
    {
        runtimeshader.setFloatUniform("dp", f);
    }

    public static void setEdge(android.graphics.RuntimeShader runtimeshader, float f)
    {
        runtimeshader.setFloatUniform("edge", f);
    }

    public static void setOrigin(android.graphics.RuntimeShader runtimeshader, float f, float f1)
    {
        runtimeshader.setFloatUniform("origin", f, f1);
    }

    public static void setRadius(android.graphics.RuntimeShader runtimeshader, float f)
    {
        runtimeshader.setFloatUniform("radius", f);
    }

    public static void setRim(android.graphics.RuntimeShader runtimeshader, float f)
    {
        runtimeshader.setFloatUniform("rim", f);
    }

    /**
     * Values above 1 move each colour away from its luminance grey, so 1.12 raises saturation by
     * 12%.
     */
    public static void setSaturation(android.graphics.RuntimeShader runtimeshader)
    {
        runtimeshader.setFloatUniform("sat", 1.12F);
    }
}
