/*
 * Turns grouped road data into extruded road meshes and renderables. Methods b and c walk the road
 * groups and resolve end caps once per group through a. They also read a zoom offset from each
 * group's message. They then feed each segment's coordinates and first-stroke widths (from g) to
 * GeometryUtil and turn the builder into a mesh through e. Method d sizes one shared builder from
 * an upper vertex bound and writes each segment's base stroke. It records per-segment vertex
 * offsets that a later pass uses to copy ranges for strokes 1 to 3, then emits one layer
 * renderable plus pick renderables for selectable segments.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.geo.mapcore.internal.legacy.internal.vector.gl.p;
import com.google.android.libraries.geo.mapcore.internal.model.ai;
import com.google.android.libraries.geo.mapcore.internal.model.ar;
import com.google.android.libraries.geo.mapcore.internal.model.bs;
import com.google.android.libraries.geo.mapcore.internal.model.bt;
import com.google.android.libraries.geo.mapcore.internal.model.cd;
import com.google.android.libraries.geo.mapcore.internal.model.ce;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.GeometryUtil;
import com.google.android.libraries.geo.mapcore.renderer.af;
import com.google.android.libraries.geo.mapcore.renderer.al;
import com.google.android.libraries.geo.mapcore.renderer.br;
import com.google.android.libraries.geo.mapcore.renderer.dt;
import com.google.android.libraries.geo.mapcore.renderer.ej;
import com.google.android.libraries.geo.mapcore.renderer.eo;
import com.google.android.libraries.geo.mapcore.renderer.fc;
import com.google.android.libraries.geo.mapcore.renderer.fj;
import com.google.android.libraries.geo.mapcore.renderer.fk;
import com.google.android.libraries.navigation.internal.agu.bf;
import com.google.android.libraries.navigation.internal.agu.bi;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.or.ad;
import com.google.android.libraries.navigation.internal.or.x;

import java.util.List;

/**
 * Builds the road geometry for the "road" layer.
 */
public final class v {

  /**
   * Static instance built by j.e from this class's fully qualified name.
   */
  public static final com.google.android.libraries.navigation.internal.aap.j a =
      com.google.android.libraries.navigation.internal.aap.j.e("com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.v");

  // Shared empty arrays.
  public static final int[] b = new int[0];
  public static final float[] c = new float[0];

  // Replaces default caps (4) with caps 0 when the first stroke of the segment asks for it.
  public static s a(
    p styles,
    bt strokeGeometry,
    float level,
    int startCapStyle,
    int endCapStyle) {
    // The cap check uses only the stroke geometry resolved at this level; when it is null or has
    // no strokes, the requested caps are returned unchanged.
    if (strokeGeometry == null) {
      return new s(startCapStyle, endCapStyle);
    }
    // The geometry is resolved at the float level. Only when styles.d gives a positive value is
    // the first stroke (index 0) consulted.
    ai segment = strokeGeometry.f(level);
    s caps = new s(startCapStyle, endCapStyle);
    if (styles.d(segment) > 0) {
      bs stroke = styles.f(segment, 0);
      // Only cap style 4 is ever replaced, and each end is checked on its own flag. For example,
      // start 4 with j.c() true and end 2 gives start 0 and end 2.
      if (caps.a == 4 && stroke.j.c()) {
        caps.a = 0;
      }
      if (caps.b == 4 && stroke.k.c()) {
        caps.b = 0;
      }
    }
    return caps;
  }

  /**
   * Adds the extruded multi-segment roads of all groups to geomBuilder, using integer origin
   * coordinates, and builds the resulting mesh.
   */
  public static fj b(
      List roadGroups,
      int originLatE7,
      int originLngE7,
      float currentZoom,
      boolean drawCenterLine,
      boolean keepStrokeAsIs,
      float[] mutkPos,
      float[] mutkCoefficients,
      float[] mktWidths,
      float roadWidthScale,
      com.google.android.libraries.geo.mapcore.internal.vector.gl.v geomBuilder,
        GeometryUtil geometryUtil,
        p styles) {
    // Caps come from the first stroke geometry of the group's first segment and are shared by all
    // segments of the group. A group with an empty segment list makes get(0) throw.
    for (t roadGroup : (List<t>) roadGroups) {
      List segments = roadGroup.b;
      bt strokeGeometry = ((u) segments.get(0)).j[0];
      s lineCaps = a(
        styles,
          strokeGeometry,
          currentZoom,
          roadGroup.c,
          roadGroup.d);

      bf message = roadGroup.a;
      // The zoom offset comes from an extension on the group's message, and h is called with the
      // extension before the lookup. When the message holds no value, the extension's default b is
      // used. Otherwise the stored value is converted by c. Either result must be a Float for the
      // cast to succeed.
      bi extension = bj.s(com.google.android.libraries.navigation.internal.aft.m.g);
      message.h(extension);
      Object value = message.w.k(extension.d);
      float currentZoomOffset = (Float) (value == null ? extension.b : extension.c(value));
      for (u roadData : (List<u>) segments) {

        // Compute the geometry per segment.
        int[] startInMeters = roadData.b;
        int[] startInMetersDefaultInt = roadData.a;
        int[] sweepInMeters = roadData.i;

        bt[] strokeGeometries = roadData.j;

        int startCapStyle = lineCaps.a;
        int endCapStyle = lineCaps.b;

        int postProcessed = roadGroup.e;

        int[] startLabelInMeters = roadData.d;
        int[] startLabelInMetersDefaultInt = roadData.e;

        // A segment with no start coordinates, or whose first stroke geometry is null, adds
        // nothing to the builder.
        if (startInMeters.length == 0 || strokeGeometries[0] == null) {
          continue;
        }

        // A new origin object is built for each segment from the two integer origin arguments.
        x origin = new x(originLatE7, originLngE7);

        // g yields one width per entry of sweepInMeters, so strokeGeometries needs at least that
        // many entries. The same sweepInMeters array is passed again further down the argument
        // list.
        geometryUtil.addExtrudedMultiSegmentRoadsWithNormals(
            startInMeters,
            startInMetersDefaultInt,
            origin,
            g(sweepInMeters, strokeGeometries, currentZoom, drawCenterLine),
            geomBuilder,
            startCapStyle,
            endCapStyle,
            postProcessed,
            0.0f,
            sweepInMeters,
            keepStrokeAsIs,
            mutkPos,
            mutkCoefficients,
            mktWidths,
            true,
            roadWidthScale,
            currentZoomOffset,
            startLabelInMeters,
            startLabelInMetersDefaultInt);
      }
    }
    // keepStrokeAsIs is passed as e's drawCenterLine parameter, so it selects draw mode 4 instead
    // of 5.
    return e(geomBuilder, keepStrokeAsIs);
  }

  /**
   * Adds the extruded multi-segment roads of all groups to geomBuilder, using float surface
   * coordinates and a float origin, and builds the resulting mesh.
   */
  public static fj c(
      List roadGroups,
      float originLatE7,
      float originLngE7,
      float currentZoom,
      boolean drawCenterLine,
      boolean keepStrokeAsIs,
      float[] mutkPos,
      float[] mutkCoefficients,
      float[] mktWidths,
      float roadWidthScale,
      com.google.android.libraries.geo.mapcore.internal.vector.gl.v geomBuilder,
        GeometryUtil geometryUtil,
        p styles) {
    // Same group and segment walk as b, except that segments are read as float surface
    // coordinates. The origin is handed over as two floats rather than an origin object.
    for (t roadGroup : (List<t>) roadGroups) {
      List segments = roadGroup.b;
      bt strokeGeometry = ((u) segments.get(0)).j[0];
      s lineCaps = a(
        styles,
        strokeGeometry,
        currentZoom,
        roadGroup.c,
        roadGroup.d);

      bf message = roadGroup.a;
      bi extension = bj.s(com.google.android.libraries.navigation.internal.aft.m.g);
      message.h(extension);
      Object value = message.w.k(extension.d);
      float currentZoomOffset = (Float) (value == null ? extension.b : extension.c(value));
      for (u roadData : (List<u>) segments) {

        // Compute the geometry per segment.
        float[] surfaceCoordinates = roadData.c;
        int[] startInMetersDefaultInt = roadData.a;
        // This is the same field b passes as sweepInMeters. Here it sets the width count in g and
        // is forwarded to GeometryUtil.
        int[] startInMeters = roadData.i;
        bt[] strokeGeometries = roadData.j;
        int startCapStyle = lineCaps.a;
        int endCapStyle = lineCaps.b;

        int postProcessed = roadGroup.e;

        // Segments with no surface coordinates or a null first stroke geometry are skipped.
        if (surfaceCoordinates.length == 0 || strokeGeometries[0] == null) {
          continue;
        }

        // Unlike b, no start-label arrays are passed. The zero argument sits before the zoom
        // offset.
        geometryUtil.addExtrudedMultiSegmentRoadsWithNormals(
            surfaceCoordinates,
            startInMetersDefaultInt,
            originLatE7,
            originLngE7,
            g(startInMeters, strokeGeometries, currentZoom, drawCenterLine),
            geomBuilder,
            startCapStyle,
            endCapStyle,
            postProcessed,
            0.0f,
            startInMeters,
            keepStrokeAsIs,
            mutkPos,
            mutkCoefficients,
            mktWidths,
            roadWidthScale,
            0,
            currentZoomOffset);
      }
    }
    return e(geomBuilder, keepStrokeAsIs);
  }

  /**
   * Adds the road layer renderable and the pick renderables of the selectable road segments
   * to renderablesOut.
   */
  public static void d(
      ce layerDef,
      bb renderState,
      br rgba8Colors,
      List orderedRoads,
      ej surfaceResource,
      fc finalNoiseTexture,
      p styles,
      eo surfaceMarkerManager,
      af renderer,
      GeometryUtil geometryUtil,
      List renderablesOut,
      com.google.android.libraries.navigation.internal.qx.c streetStyles,
      dt stats) {
    // Find the first road segment with a valid style.
    com.google.android.libraries.geo.mapcore.internal.model.br mainRoadStyle = null;
    // The search stops at the first segment, across all rows in order, whose resolved style
    // reports l(). The inner break only leaves the row, so the check below ends the outer loop.
    for (List<ar> allRoadSegments : (List<List<ar>>) orderedRoads) {
      for (ar segment : allRoadSegments) {
        if (streetStyles.c(segment.q).l()) {
          mainRoadStyle = segment;
          break;
        }
      }
      if (mainRoadStyle != null) {
        break;
      }
    }
    // When no segment has such a style, nothing is added to renderablesOut.
    if (mainRoadStyle == null) {
      return;
    }

    // This one style feeds the layer renderable and every pick renderable below.
    fk chosenStyle = com.google.android.libraries.navigation.internal.rg.ao.k(mainRoadStyle,
            streetStyles.e(mainRoadStyle));

    com.google.android.libraries.navigation.internal.rg.ar rs = renderState.b;
    com.google.android.libraries.navigation.internal.aal.aq.q(surfaceResource);
    com.google.android.libraries.navigation.internal.aal.aq.q(finalNoiseTexture);

    int zoomLevel = layerDef.a();
    boolean supportsVertexTextureFetching = geometryUtil.supportsVertexTextureFetching();

    int flags;

    // Zoom above 6 starts from 1, otherwise from 2. The mask added depends on vertex texture
    // fetching. For example, zoom 10 without fetching gives 1 | 0x7c0 = 0x7c1, and with fetching
    // gives 0x1c1.
    flags =
        zoomLevel > 6 ? 1 : 2;

    if (!supportsVertexTextureFetching) {
        flags |= 0x7c0;
    } else {
        flags |= 0x1c0;
    }

    int edgeNoiseKind = 0;

    boolean useEdgeNoise = false;
    int renderOrder = 0;

    // Upper bound of the vertices generated for all polylines and all their strokes.
    int maxVertexCount = 0;
    // Each segment contributes max(1, length of its o widths) times the sum of its polylines'
    // vertex bounds. For example, 3 widths and polylines bounded at 10 and 14 add 3 * (10 + 14) =
    // 72.
    for (List<ar> row : (List<List<ar>>) orderedRoads) {
      for (ar roadSegment : row) {
        int maxMultiStrokeWidths =
                Math.max(1, streetStyles.e(roadSegment).o.length);
        ad[] groupPolylines = roadSegment.d;
        for (ad polyline : groupPolylines) {
          maxVertexCount +=
              maxMultiStrokeWidths
                  * GeometryUtil
                      .getMaxGeneratedVerticesForLine(
                          polyline.e(),
                          roadSegment.i,
                          edgeNoiseKind);
        }
      }
    }
    // A zero origin means polyline coordinates are passed with no offset.
    x origin =
            new x(0, 0);
    // One builder collects every row, so the vertex counts read from a() are offsets into a single
    // shared buffer.
    com.google.android.libraries.geo.mapcore.internal.vector.gl.v geometryBuilder =
        geometryUtil.getBuilder(
            "road",
            flags,
            useEdgeNoise,
            renderOrder,
            maxVertexCount,
            rgba8Colors);

    // Local scratch float buffer for the stroke widths.
    float[] strokeTextureCoords = new float[4];

    // First pass - Generate to the geometry builder
    for (List<ar> allRoadSegments : (List<List<ar>>) orderedRoads) {
      // Vertex offsets at which each segment starts, plus the end of the last one.
      int[] borders = new int[allRoadSegments.size() + 1];

      // borders[i] is recorded before the validity check. A skipped segment therefore gets equal
      // borders[i] and borders[i + 1], an empty range the copy pass ignores.
      for (int i = 0; i < allRoadSegments.size(); i++) {
        ar roadSegment = allRoadSegments.get(i);

        // For each segment, start a new vertex block.
        borders[i] = geometryBuilder.a();

        bt geometry = streetStyles.c(roadSegment.q);
        if (!geometry.l()) {
          continue;
        }
        // The index resolved against bt.a_4 is passed to whichever extrusion call runs below.
        int resolvedIndex = styles.c(geometry,
                bt.a_4);
        // Without vertex texture fetching, the base stroke widths of up to four styles starting at
        // styles.f are loaded into the scratch array before the extrusion call reads them.
        if (!geometryUtil.supportsVertexTextureFetching()) {
          f(
              geometry,
              styles.f,
              0, /* width index, base layer */
              strokeTextureCoords);
        }

        // With vertex texture fetching no widths are passed. The other branch hands the scratch
        // array to each polyline.
        if (geometryUtil.supportsVertexTextureFetching()) {
          ad[] groupPolylines = roadSegment.d;
          for (ad polyline : groupPolylines) {
            geometryUtil.addExtrudedRoadsWithNormals(
                    polyline.b,
                    null,
                    origin,
                0.0f,
                geometryBuilder,
                roadSegment.g,
                roadSegment.h,
                roadSegment.i,
                roadSegment.a,
                resolvedIndex,
                false,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0,
                0.0f);
          }
        } else {
        	ad[] groupPolylines = roadSegment.d;
            for (ad polyline : groupPolylines) {
              geometryUtil.addExtrudedRoadsWithNormalsAndWidths(
                      polyline.b,
                      null,
                      origin,
                  0.0f,
                  geometryBuilder,
                  roadSegment.g,
                  roadSegment.h,
                  roadSegment.i,
                  roadSegment.a,
                  resolvedIndex,
                  0,
                  strokeTextureCoords);
            }
        }
      }

      // Mark the end of the last segment.
      borders[allRoadSegments.size()] = geometryBuilder.a();

      // Copy the generated vertices of each segment once for every further stroke.
      for (int pass = 1; pass < 4; pass++) {

        // Passes 1 to 3 copy each segment's base range once per extra stroke it has. For example,
        // borders 100 and 160 with 3 strokes copy 60 vertices from offset 100 for passes 1 and 2,
        // but not pass 3.
        for (int i = 0; i < allRoadSegments.size(); i++) {
          ar roadSegment = allRoadSegments.get(i);
          bt geometry = streetStyles.c(roadSegment.q);
          // Stroke count comes from geometry.g(r).o, read before the l() check in the condition
          // below.
          bs[] strokes = geometry.g(roadSegment.r).o;
          if (!geometry.l()
              || pass >= strokes.length
              || borders[i] >= borders[i + 1]) {
            continue;
          }

          if (!geometryUtil.supportsVertexTextureFetching()) {
            // The scratch array is reloaded with the widths of stroke index pass before the copy
            // uses them.
            f(geometry, styles.f, pass, strokeTextureCoords);
          }

          if (geometryUtil.supportsVertexTextureFetching()) {
            geometryUtil.copyExtrudedRoadsWithNormals(
                geometryBuilder,
                borders[i],
                borders[i + 1] - borders[i],
                pass
            );
          } else {
            geometryUtil.copyExtrudedRoadsWithNormalsAndWidths(
                geometryBuilder,
                borders[i],
                borders[i + 1] - borders[i],
                pass,
                strokeTextureCoords);
          }
        }
      }
    }
    // Single mesh containing all extruded roads.
    if (geometryBuilder.f > 0) {
      // The layer mesh always uses mode 5 and is marked with c(true), whereas e picks mode 4 or 5
      // and uses c(false).
      int fillGeometryMode =
            5;
      fj roadGroundTextureMesh3;

      roadGroundTextureMesh3 = geometryBuilder.c(fillGeometryMode);

      roadGroundTextureMesh3.c(true);

      cd forLayer = layerDef.a;
      // One layer renderable holds the whole mesh, with the noise texture at slot 0 and the marker
      // manager at slot 1.
      al chosenObject = new com.google.android.libraries.navigation.internal.rg.ao(
              renderer,
              forLayer,
              rs,
              chosenStyle.a(0), true);
      chosenObject.w(roadGroundTextureMesh3);

      chosenObject.B(0, finalNoiseTexture);
      chosenObject.B(1, surfaceMarkerManager);

      chosenObject.v(surfaceResource);
      chosenObject.t = 519; // GL_ALWAYS;

      chosenObject.t(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA

      chosenObject.C(false);

      renderablesOut.add(chosenObject);
      // c counts renderables added, a accumulates the mesh's p value, and b grows by a fixed 464
      // for this renderable.
      stats.c++;
      stats.a += roadGroundTextureMesh3.p;
      stats.b += 464;
    }

    // l() is called whether or not a mesh was built, and before the pick renderables are made.
    geometryBuilder.l();

    // Pick renderables, one per polyline of each selectable segment.
    for (List<ar> allRoadSegments : (List<List<ar>>) orderedRoads) {
      // Empty rows produce no pick renderables.
      if (allRoadSegments.isEmpty()) {
        continue;
      }

      cd forLayer = layerDef.a;
      com.google.android.libraries.navigation.internal.rg.ar pickRenderState = renderState.b;
      int layerRenderOrder = ac.h;
      al chosenObject = null;
      for (ar roadSegment : allRoadSegments) {
        bt geometry = streetStyles.c(roadSegment.q);
        // Only segments with a valid style and p set get pick renderables.
        if (!geometry.l() || !roadSegment.p) {
          continue;
        }
        // One pick renderable is made per polyline. The key source is chosen in order k, then l,
        // then j, and a segment with none of them gets no pick renderable.
        for (ad groupPolyline : roadSegment.d) {
          if (roadSegment.k != null) {
            chosenObject = new com.google.android.libraries.navigation.internal.rg.v(
                renderer,
                forLayer,
                pickRenderState,
                chosenStyle.a(0), true, new y(roadSegment));
          } else if (roadSegment.l != null) {
            chosenObject = new com.google.android.libraries.navigation.internal.rg.v(
                renderer,
                forLayer,
                pickRenderState,
                chosenStyle.a(0), true, new z(roadSegment));
          } else if (roadSegment.j != null) {
            chosenObject =
                new com.google.android.libraries.navigation.internal.rg.v(
                    renderer,
                    forLayer,
                    pickRenderState,
                    chosenStyle.a(0), true, new aa(roadSegment));
          } else {
            chosenObject = null;
          }
          if (chosenObject != null) {
            // Each pick renderable is given an rg.u that wraps its own polyline with the value
            // 1.0f.
            chosenObject.n_2 =
                new com.google.android.libraries.navigation.internal.rg.u(
                    true,
                    false,
                    new com.google.android.libraries.navigation.internal.rg.p(
                        1.0f, groupPolyline));
            renderablesOut.add(chosenObject);
            stats.c++;
          }
        }
      }
    }
  }


  // Builds the mesh from the builder, or returns null if nothing was added.
  private static fj e(
      com.google.android.libraries.geo.mapcore.internal.vector.gl.v geomBuilder, boolean drawCenterLine) {
    // When f is zero, nothing was added and null is returned, so b and c return null for empty
    // input.
    if (geomBuilder.f > 0) {
      // A true flag selects mode 4, otherwise mode 5.
      int fillGeometryMode =
          true != drawCenterLine ? 5 : 4;
      fj mesh = geomBuilder.c(fillGeometryMode);
      mesh.c(false);
      return mesh;
    }
    return null;
  }

  /**
   * Copies the widths of the stroke at width_index for up to four consecutive styles, starting at
   * style u, into widths.
   */
  private static void f(
      bt strokeGeometry,
      int u,
      int width_index,
      float[] widths) {
    // At most four styles are read, and fewer when strokeGeometry.c(u) is smaller. For example,
    // c(u) = 2 fills only widths[0] and widths[1].
    int router = Math.min(4, strokeGeometry.c(u));

    for (int i = 0; i < router; i++) {
      ai geometry_entry = strokeGeometry.g(u + i);
      bs[] strokes = geometry_entry.o;
      // A style with no stroke at width_index leaves its slot unchanged, as do the slots past the
      // count. Those entries keep whatever the array held before.
      if (width_index < strokes.length) {
        widths[i] = strokes[width_index].d;
      }
    }
  }

  // Collects the width of the first stroke of each geometry at the given zoom.
  private static float[] g(int[] sweepInMeters, bt[] strokeGeometry, float currentZoom, boolean widanddash) {
    // One width per entry of sweepInMeters. An entry stays 0 when its geometry has no strokes.
    float[] widths = new float[sweepInMeters.length];
    for (int i = 0; i < sweepInMeters.length; i++) {
      // The zoom is truncated toward zero, so 12.7 resolves the entry at 12, while a resolves with
      // the float level.
      ai strokeSegment = strokeGeometry[i].g((int) currentZoom);
      // The flag chooses between the n_2 and o stroke lists, and the width is the first stroke's
      // h.
      bs[] stroke = widanddash ? strokeSegment.n_2 : strokeSegment.o;
      if (stroke.length > 0) {
        widths[i] = stroke[0].h;
      }
    }
    return widths;
  }
}
