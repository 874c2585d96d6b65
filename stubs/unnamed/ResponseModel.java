// Stand-in for an ads SDK response model, which can't be had here: play-services-ads is not served.
package unnamed;

public interface ResponseModel {
}
