/*
 * Stores credential records through JPA with the password kept encrypted, and masks that password
 * on the DTOs the service returns, except in the plain read by id. saveCredential maps the DTO to
 * an entity and keeps the stored password unless a new one is submitted, then merges and masks the
 * result. The reads by id, by name, by filter and of the whole table pass their DTOs through
 * virtualPwd. getPlainCredentialDTOById instead decrypts the password and writes an MD5 signature
 * of the joined fields into pwd2. Deletion by ids and a fixed list of credential types complete
 * the service.
 */
package com.melnelor.settings.services.impl;

import com.melnelor.api.setting.dto.CredentialDTO;
import com.melnelor.common.db.criteria.JpaQuery;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.CodeUtil;
import com.melnelor.common.util.CryptUtil;
import com.melnelor.common.util.ParseUtil;
import com.melnelor.common.util.StringUtil;
import com.melnelor.common.util.data.KeyValuePair;
import com.melnelor.settings.Credential;
import com.melnelor.settings.entities.CredentialEntity;
import com.melnelor.settings.entities.QCredentialEntity;
import com.melnelor.settings.services.CredentialService;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("credentialService")
@Transactional
public class CredentialServiceImpl implements CredentialService{

	@Autowired
	private EntityManager em;

	/**
	 * Querydsl root for the credential table, shared by every query and delete in this class.
	 */
	private final static QCredentialEntity QCredential = QCredentialEntity.credentialEntity;
	
	@Override
	public CredentialDTO saveCredential(CredentialDTO credentialDTO) {	
		// The entity starts as a field-by-field copy of the DTO, so whatever the DTO carries in
		// pwd is provisional until the next steps decide.
		CredentialEntity credential = ParseUtil.parseValue(CredentialEntity.class, credentialDTO);
		// For an existing record the password loaded from the database overrides the DTO's pwd, so
		// a masked value sent back by the client is never written.
		if (!StringUtil.isEmpty(credential.getId())) {
			Credential temp  = this.getCredentialById(credential.getId());
			credential.setPwd(temp.getPwd());
		}
		//如果登录密码（本地密码）进行加密一次
		if (credentialDTO.getPwd() != null && !credentialDTO.getPwd().equals(credentialDTO.getPwd2())) {
			String pwd =  CryptUtil.decrypt(credentialDTO.getPwd());
			credential.setPwd(CryptUtil.encrypt(pwd));
		}
		// merge inserts when the id is new or empty and updates otherwise, returning the managed
		// instance that is then mapped back and masked.
		Credential result = em.merge(credential);
		CredentialDTO dto = ParseUtil.parseValue(CredentialDTO.class, result);
		//密码虚拟，界面只显示XXXXXXXXXXXXXXX
		virtualPwd(dto);
		return dto;
	}
	/**
	 * Decrypts the stored value only to learn its length and replaces both pwd and pwd2 with that
	 * many x characters, e.g. an 8-character password becomes "xxxxxxxx" in both fields; a null
	 * DTO or null pwd is left as it is.
	 */
	private void virtualPwd(CredentialDTO credentialDTO) {
		if (credentialDTO != null && credentialDTO.getPwd() != null) {
			String pwd =  CryptUtil.decrypt(credentialDTO.getPwd());
			String virtualPwd = StringUtil.leftPad("", pwd.length(), "x");
			credentialDTO.setPwd(virtualPwd);
			credentialDTO.setPwd2(virtualPwd);
		}
	}
	@Override
	public CredentialDTO getCredentialDTOById(String id) {
		Credential credential = this.getCredentialById(id);
		CredentialDTO credentialDTO = ParseUtil.parseValue(CredentialDTO.class, credential);
		//密码虚拟，界面只显示XXXXXXXXXXXXXXX
		virtualPwd(credentialDTO);
		return credentialDTO;
	}
	@Override
	public CredentialDTO getCredentialDTOByName(String name) {
		// Takes the first credential with this exact name, or null when none exists.
		Credential credential  =  JpaQuery.select(em, QCredential).from(QCredential)
				.where(QCredential.name.eq(name))
				.first();
		CredentialDTO credentialDTO = ParseUtil.parseValue(CredentialDTO.class, credential);
		//密码虚拟，界面只显示XXXXXXXXXXXXXXX
		virtualPwd(credentialDTO);
		return credentialDTO;
	}
	@Override
	public CredentialDTO getPlainCredentialDTOById(String id) {
		Credential credential = this.getCredentialById(id);
		CredentialDTO credentialDTO = ParseUtil.parseValue(CredentialDTO.class, credential);
		// 密码解密后传输
        if (credentialDTO != null) {
        	// The plaintext password is taken from the loaded entity and sent unmasked, unlike
        	// every other read here.
        	credentialDTO.setPwd(CryptUtil.decrypt(credential.getPwd()));
        		
        	// Joins id, name, type, usr, plaintext pwd, ext, url, cookieName and tokenName with
        	// ":"; a null field is appended as the text "null", so the order, separator and null
        	// handling all change the digest.
        	StringBuffer str = new StringBuffer();
        	str.append(credentialDTO.getId());
        	str.append(":");
        	str.append(credentialDTO.getName());
        	str.append(":");
        	str.append(credentialDTO.getType());
        	str.append(":");
        	str.append(credentialDTO.getUsr());
        	str.append(":");
        	str.append(credentialDTO.getPwd());
        	str.append(":");
        	str.append(credentialDTO.getExt());
        	str.append(":");
        	str.append(credentialDTO.getUrl());
        	str.append(":");
        	str.append(credentialDTO.getCookieName());
        	str.append(":");
        	str.append(credentialDTO.getTokenName());
        	
            // In this DTO pwd2 holds the MD5 hex signature of the joined string rather than a
            // second password.
            credentialDTO.setPwd2(CodeUtil.md5(str.toString()).asPfHex());//签名
        }
		return credentialDTO;
	}
	
	@Override
	public Credential getCredentialById(String id) {
		Credential credential =  em.find(CredentialEntity.class, id);
		return credential;
	}

	@Override
	public QueryResult<CredentialDTO> searchCredential(QueryFilter filter) {
		// The filter text is matched against name only; rows come back sorted by name and paged.
		QueryResult<CredentialDTO> queryResult =JpaQuery.select(em, QCredential).from(QCredential)
				.where(filter, QCredential.name)
				.orderBy(QCredential.name.asc())
				.page(filter)
				.toQueryResult(CredentialDTO.class);
		List<CredentialDTO> credentialDTOs = queryResult.getRows();
		for (CredentialDTO credentialDTO : credentialDTOs) {
			//密码虚拟，界面只显示XXXXXXXXXXXXXXX
			virtualPwd(credentialDTO);
		}
		// A fresh result is built from the masked rows and the total of the original query, so
		// paging counts are unaffected by masking.
		QueryResult<CredentialDTO> result = new QueryResult<>();
		result.setRows(credentialDTOs);
		result.setTotal(queryResult.getTotal());
		return result;
	}
	@Override
	public List<CredentialDTO> listAllCredential() {
		List<CredentialDTO> credentialDTOs = JpaQuery.select(em, QCredential).from(QCredential)
				.orderBy(QCredential.name.asc())
				.toList(CredentialDTO.class);
		for (CredentialDTO credentialDTO : credentialDTOs) {
			//密码虚拟，界面只显示XXXXXXXXXXXXXXX
			virtualPwd(credentialDTO);
		}
		return credentialDTOs;
	}

	@Override
	public void removeCredentialByIds(String... ids) {

		// A null or empty id array skips the delete entirely, so no query with an empty IN list is
		// issued.
		if(ids != null && ids.length > 0) {
			JpaQuery.delete(em, QCredential)
			.where(QCredential.id.in(ids))
			.execute();
		}
	}

	@Override
	public List<KeyValuePair<String, String>> getCredentialTypes() {
		// Keys are the type codes, values the display labels; only the first entry has a label
		// that differs from its code.
		List<KeyValuePair<String, String>> types = new ArrayList<>();
		types.add(new KeyValuePair<String, String>("UserPassword", "用户密码"));
		types.add(new KeyValuePair<String, String>("HttpBasic", "HttpBasic"));
		types.add(new KeyValuePair<String, String>("Cookie", "Cookie"));
		types.add(new KeyValuePair<String, String>("Token", "Token"));
		
		return types;
	}

}
