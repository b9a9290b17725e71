package ca.da.ca.ha;

/**
 * 标记接口
 */
public interface MarkerF {
}
