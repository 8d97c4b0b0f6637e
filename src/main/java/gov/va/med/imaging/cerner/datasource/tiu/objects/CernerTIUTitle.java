/*
 * Immutable Serializable record of a Cerner note title: IEN, title text, keyword, note class and
 * document type key. CernerTIUTranslator uses all but the document type key to build a TIUTitle,
 * and it filters on the title text.
 */
package gov.va.med.imaging.cerner.datasource.tiu.objects;

import java.io.Serializable;

/**
 * POJO that represents a TIU Title.
 *
 */
public class CernerTIUTitle
implements Serializable
{

	/**
	 * A fixed serialVersionUID keeps streams written by earlier builds readable while the field
	 * set stays compatible.
	 */
	private static final long serialVersionUID = -7467740571635451957L;
	private final String ien;
	private final String title;
	private final String keyword;
	private final String noteClass;
	/**
	 * Only getDocumentTypeKey reads this field; the translator does not pass it on.
	 */
	private final String documentTypeKey;

	public CernerTIUTitle(String ien, String title, String keyword, String noteClass,
			String documentTypeKey)
	{
		this.ien = ien;
		this.title = title;
		this.keyword = keyword;
		this.noteClass = noteClass;
		this.documentTypeKey = documentTypeKey;
	}

	public String getIen()
	{
		return ien;
	}

	public String getTitle()
	{
		return title;
	}

	public String getKeyword()
	{
		return keyword;
	}

	public String getNoteClass()
	{
		return noteClass;
	}

	public String getDocumentTypeKey()
	{
		return documentTypeKey;
	}

}
