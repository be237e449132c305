// Stand-in for the FTPC host API: selects the saved labels.
package com.datasweep.compatibility.client;

import com.datasweep.compatibility.manager.ServerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LabelFilter {
	private String designName;
	private String designRevision;
	private long objectKey;
	private String objectType;

	public LabelFilter(ServerImpl server) {
	}

	public void forLabelDesignNameEqualTo(String name) {
		designName = name;
	}

	public void forLabelDesignRevisionEqualTo(String revision) {
		designRevision = revision;
	}

	/** The stand-in's labels belong to no object: only key 0 and type null select them. */
	public void forObjectKeyEqualTo(long key) {
		objectKey = key;
	}

	public void forObjectTypeEqualTo(String type) {
		objectType = type;
	}

	public List<Label> getFilteredLabels() {
		List<Label> labels = new ArrayList<>();
		for (Label label : Label.SAVED)
			if (Objects.equals(designName, label.designName) && Objects.equals(designRevision, label.designRevision)
					&& objectKey == 0 && objectType == null)
				labels.add(label);
		return labels;
	}
}
