package ca.da.ca;

/**
 * 标记接口
 */
public interface MarkerB {
}
