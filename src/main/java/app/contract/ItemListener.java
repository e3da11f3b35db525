package app.contract;

import com.tornevo.core.model.HlsQualityModel;

import java.util.List;

/**
 * Receives the HLS qualities read from a stream's playlist. A null or empty list means the
 * playlist gave none, and the receiver falls back to the record's own links.
 */
public interface ItemListener {
    /**
     * Implementers must accept null as well as an empty list.
     */
    void showHlsQualities(List<HlsQualityModel> qualities);
}
