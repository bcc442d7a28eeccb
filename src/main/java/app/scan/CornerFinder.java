/*
 * Locates the four corners of a shape in a BitMatrix, starting from a small square placed around a
 * given point. The constructor fixes that start box and rejects one that would leave the image.
 * findCorners grows the box side by side until each edge has crossed black pixels and settled on
 * an all-white row or column. It then scans short diagonals inward from each corner of the grown
 * box for the first black pixel. Every failure is reported as NotFoundException.
 */
package app.scan;

import com.google.zxing.NotFoundException;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.detector.MathUtils;

import com.google.zxing.common.BitMatrix;

/**
 * Finds the four corner points of the white-bordered region around a center point in an image.
 */
public final class CornerFinder {

    public final BitMatrix image;
    public final int left; // pixel offsets within the image
    public final int top;
    public final int bottom;
    public final int right;
    public final int height; // pixel height/width of the whole image
    public final int width;

    public CornerFinder(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();
        // Integer division halves the side: initSize 30 at x 100, y 80 gives left 85, right 115,
        // top 65, bottom 95, a box with both ends inclusive.
        int halfSide = initSize / 2;
        this.left = x - halfSide;
        this.right = x + halfSide;
        this.top = y - halfSide;
        this.bottom = y + halfSide;
        // Valid indexes run from 0 to height-1 and width-1, so a box reaching row height or column
        // width is rejected, as is one starting below zero.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Looks for a black pixel along a row or a column of the image.
     */
    public final boolean hasBlackRun(int top, int bottom, int pos,
                                boolean leftToRight) {
        // With leftToRight set, the range goes in image.get's first argument and pos in its second;
        // otherwise the reverse. Both ends are inclusive, and top > bottom returns false.
        if (leftToRight) {
            for (int x = top; x <= bottom; x++) {
                if (image.get(x, pos)) {
                    return true;
                }
            }
        } else {
            for (int y = top; y <= bottom; y++) {
                if (image.get(pos, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    public ResultPoint[] findCorners() throws NotFoundException {
        // Locals shadow the final fields so the box can grow while the instance keeps its start
        // box, which lets repeated calls begin from the same place.
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;

        // Each side moves outwards until it has touched black pixels and is white again.
        boolean done = false;
        // These flags outlive each pass: once a side has met black, later passes move it only
        // across further black, never across white.
        boolean isLeftDone = false, isRightDone = false, isBottomDone = false, isTopDone = false;
        // Passes repeat because widening one side lengthens the spans the other sides scan, which
        // can expose black they missed. A pass in which no side finds black ends the loop.
        while (!done) {
            done = true;

            boolean rightHasBlack = true;
            // Example: right starts at 115, with columns 115 to 119 white, 120 to 130 holding
            // black and 131 white. right walks through the white to 120, keeps going while black
            // is found, and stops at 131 with isRightDone set.
            while ((rightHasBlack || !isRightDone) && right < width) {
                rightHasBlack = hasBlackRun(top, bottom, right, false);
                if (rightHasBlack) {
                    right++;
                    isRightDone = true;
                    done = false;
                } else if (!isRightDone) {
                    right++;
                }
            }
            // Reaching width means the edge ran off the image before settling on a white column.
            if (right >= width) {
                throw NotFoundException.getNotFoundInstance();
            }

            boolean bottomHasBlack = true;
            while ((bottomHasBlack || !isBottomDone) && bottom < height) {
                bottomHasBlack = hasBlackRun(left, right, bottom, true);
                if (bottomHasBlack) {
                    bottom++;
                    isBottomDone = true;
                    done = false;
                } else if (!isBottomDone) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                throw NotFoundException.getNotFoundInstance();
            }

            boolean leftHasBlack = true;
            while ((leftHasBlack || !isLeftDone) && left >= 0) {
                leftHasBlack = hasBlackRun(top, bottom, left, false);
                if (leftHasBlack) {
                    left--;
                    isLeftDone = true;
                    done = false;
                } else if (!isLeftDone) {
                    left--;
                }
            }
            if (left < 0) {
                throw NotFoundException.getNotFoundInstance();
            }

            boolean topHasBlack = true;
            while ((topHasBlack || !isTopDone) && top >= 0) {
                topHasBlack = hasBlackRun(left, right, top, true);
                if (topHasBlack) {
                    top--;
                    done = false;
                    isTopDone = true;
                } else if (!isTopDone) {
                    top--;
                }
            }
            if (top < 0) {
                throw NotFoundException.getNotFoundInstance();
            }
        }

        int maxSize = right - left;

        ResultPoint bottomLeft = null;
        for (int i = 1; i < maxSize && bottomLeft == null; i++) {
            // Diagonal i joins (left, bottom - i) to (left + i, bottom), cutting across the
            // bottom-left corner. i grows by one until a diagonal meets black, so the hit lies on
            // the shortest such diagonal that touches the shape.
            bottomLeft = findEdgePoint(left, bottom - i, left + i, bottom);
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint topLeft = null;
        for (int i = 1; i < maxSize && topLeft == null; i++) {
            topLeft = findEdgePoint(left, top + i, left + i, top);
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint topRight = null;
        for (int i = 1; i < maxSize && topRight == null; i++) {
            topRight = findEdgePoint(right, top + i, right - i, top);
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // bottomRight is found last, and its x alone chooses how all four results are nudged. With
        // width 640 the threshold is 320, so an x of 300 picks the first set of one-pixel offsets
        // and an x of 320 the second.
        ResultPoint bottomRight = null;
        for (int i = 1; i < maxSize && bottomRight == null; i++) {
            bottomRight = findEdgePoint(right, bottom - i, right - i, bottom);
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Order is topLeft, bottomLeft, topRight, bottomRight, each shifted one pixel. The shift
        // directions depend on whether bottomRight.getX() is below half the image width.
        return bottomRight.getX() < width / 2.0F ? new ResultPoint[] {
                new ResultPoint(topLeft.getX() - 1.0F, topLeft.getY() + 1.0F),
                new ResultPoint(bottomLeft.getX() + 1.0F, bottomLeft.getY() + 1.0F),
                new ResultPoint(topRight.getX() - 1.0F, topRight.getY() - 1.0F),
                new ResultPoint(bottomRight.getX() + 1.0F, bottomRight.getY() - 1.0F)

        } : new ResultPoint[] {
                new ResultPoint(topLeft.getX() + 1.0F, topLeft.getY() + 1.0F),
                new ResultPoint(bottomLeft.getX() + 1.0F, bottomLeft.getY() - 1.0F),
                new ResultPoint(topRight.getX() - 1.0F, topRight.getY() + 1.0F),
                new ResultPoint(bottomRight.getX() - 1.0F, bottomRight.getY() - 1.0F)
        };
    }

    /**
     * Returns the first black point on the segment between the two points, or null if there is none.
     */
    public final ResultPoint findEdgePoint(float startX, float startY, float endX, float endY) {
        // steps is the rounded segment length. For a corner diagonal with i of 3 it is 4, stepX
        // and stepY are 0.75, and the sampled offsets round to (0,0), (1,1), (2,2) and (2,2), so
        // the end point itself is never tested.
        int steps = MathUtils.round(MathUtils.distance(startX, startY, endX, endY));
        float stepX = (endX - startX) / steps;
        float stepY = (endY - startY) / steps;
        for (int i = 0; i < steps; i++) {
            int pointX = MathUtils.round(startX + stepX * i);
            int pointY = MathUtils.round(startY + stepY * i);
            if (image.get(pointX, pointY)) {
                return new ResultPoint(pointX, pointY);
            }
        }
        return null;
    }
}
