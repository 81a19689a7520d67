/*
 * Stores scripts and moves them in and out as packed XML bundles. Export loads scripts by id,
 * writes them under a root element through ScriptHelper, saves the document and packs it with
 * XmlUtil.getBmlFile. Import unpacks an uploaded bundle to a temporary folder, reads each XML
 * file, merges imported scripts with stored ones of the same id and saves each one through
 * saveScript. The class-level @Transactional makes every public method transactional, so a
 * rejected script rolls back the whole import.
 */
package com.melnelor.settings.services.impl;

import com.melnelor.api.setting.dto.ScriptDTO;
import com.melnelor.common.db.criteria.JpaQuery;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.CollectionUtil;
import com.melnelor.common.util.IoUtil;
import com.melnelor.common.util.ParseUtil;
import com.melnelor.common.util.PathUtil;
import com.melnelor.common.util.StringUtil;
import com.melnelor.common.util.XmlUtil;
import com.melnelor.settings.Script;
import com.melnelor.settings.entities.QScriptEntity;
import com.melnelor.settings.entities.ScriptEntity;
import com.melnelor.settings.helper.ScriptHelper;
import com.melnelor.settings.services.ScriptService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ScriptServiceImpl implements ScriptService {

	@Autowired
	private EntityManager em;
	
	private static final QScriptEntity QScript = QScriptEntity.scriptEntity;
	
	@Override
	public QueryResult<ScriptDTO> searchScript(QueryFilter filter) {
		QueryResult<ScriptDTO> queryResult = JpaQuery.select(em, QScript)
												.from(QScript)
												.where(filter, QScript.name)
												.orderBy(QScript.name.asc())
												.toQueryResult(ScriptDTO.class);
		return queryResult;
	}
	
	@Override
	public Script getScriptById(String scriptId) {
		// em.find gives null when no row has this id.
		return em.find(ScriptEntity.class, scriptId);
	}
	
	@Override
	public Script getScriptByName(String scriptName) {
		return JpaQuery.select(em, QScript).from(QScript).where(QScript.name.eq(scriptName)).first();
	}
	
	public List<Script> listScriptByIds(Collection<String> scriptIds) {
		List<Script> list = null;
		// With no ids the query is skipped; the check below then replaces a missing or empty
		// result with a new list, so callers never get null.
		if (!CollectionUtil.isEmptys(scriptIds)) {
			list = JpaQuery.select(em, QScript).from(QScript).where(QScript.id.in(scriptIds)).toList(Script.class);
		}
		if (CollectionUtil.isEmptys(list)) {
			list = new ArrayList<Script>();
		}
		return list;
	}
	
	@Override
	public Script saveScript(Script script) {
		// Names must be unique across scripts. Example: stored script A is named x; saving B named
		// x throws, saving A named x again passes, and saving a script with no id named x also
		// throws, because A's id does not equal null.
		Script existingScript = getScriptByName(script.getName());
		if (existingScript != null && !existingScript.getId().equals(script.getId())) {
			throw new RuntimeException("脚本名称重复！");
		}
		return em.merge(script);
	}
	
	@Override
	public void removeScriptByIds(String... scriptIds) {
		// A null or empty array skips the delete.
		if (scriptIds != null && scriptIds.length > 0) {
			JpaQuery.delete(em, QScript).where(QScript.id.in(scriptIds)).execute();
		}
	}

	@Override
	public File exportScriptByIds(String[] scriptIds) {
		// 创建xml
		Document document = XmlUtil.createDocument();
		Element root = document.addElement("root");
		
		root = writeToRoot(root, Arrays.asList(scriptIds));
		File file = XmlUtil.xml2File(document, "脚本.xml");
		String fileName = "脚本.bml";
		// With exactly one id, the bundle is named after that script, read back from the written
		// XML; otherwise the default name is kept.
		if (scriptIds.length == 1) {
			fileName = getName(root);
		}
		
		File bmlFile = XmlUtil.getBmlFile(file, fileName);
		return bmlFile;
	}
	
	public Element writeToRoot(Element root, Collection<String> scriptIds) {
		List<Script> scripts = listScriptByIds(scriptIds);
		root = ScriptHelper.script2Elements(root, scripts);
		return root;
	}

	private String getName(Element root) {
		// Expects the layout root/scripts/script/name and reads the first script's name; the
		// caller only uses it when a single id was given.
		List<Element> scriptElements = root.element("scripts").elements("script");
		String name = scriptElements.get(0).elementText("name");
		return name;
	}

	@Override
	public List<Script> importScript(InputStream inputStream, String fileName) {
		List<Script> scripts = new ArrayList<>();
		// 先获取bml文件，然后解压缩到临时目录中
		File bmlFile = XmlUtil.getBmlFile(inputStream, fileName);
		// 获取解压缩后的内容，读取XML内容转换到BO对象
		File unFile = XmlUtil.getUnZipFile(bmlFile);
		// 获取文件夹的文件
		File[] files = unFile.listFiles();
		try {
			// Only plain files whose extension is exactly .xml, case included, are read; each is
			// parsed and saved before the next is opened.
			for (File file : files) {
				String ext = PathUtil.getFileExt(file.getName());
				if (!file.isDirectory() && ext.equals(".xml")) {
					try (InputStream xmlInputStream = new FileInputStream(file)) {
						List<Script> temp = importScript(xmlInputStream);
						scripts.addAll(temp);
					}
				}
			}
		} catch (IOException e) {
			// IO failures become unchecked, and the finally block removes the unpacked folder
			// whether the loop finished or not.
			throw new RuntimeException(e);
		} finally {
			// 完成后删除临时目录文件夹
			IoUtil.deleteQuietly(unFile);
		}
		return ParseUtil.parseList(Script.class, scripts);
	}

	/**
	 * 导入单个脚本xml的方法
	 * @param inputStream 单个脚本xml的输入流对象。
	 * @return 返回导入结果。
	 */
	public List<Script> importScript(InputStream inputStream) {
		// 获取文档对象。
		Document document = XmlUtil.readDocument(inputStream);
		// 读取根节点
		Element root = document.getRootElement();
		// 执行脚本信息的保存；
		return saveBatch(root);
	}
	
	public List<Script> saveBatch(Element root) {
		// Converts the XML to scripts combined with stored copies, then saves each through
		// saveScript so the duplicate-name rule still applies.
		List<Script> scripts = getScripts(root);// 获取脚本集合对象。
		// 保存脚本
		scripts = saveScriptBatch(scripts);
		return scripts;
	}

	private List<Script> saveScriptBatch(List<Script> scripts) {
		List<Script> result = new ArrayList<>();
		for (Script script : scripts) {
			Script temp = saveScript(script);
			result.add(temp);
		}
		return result;
	}
	
	/**
	 * Only scripts with a non-empty id enter the map, so scripts without an id are left out of the
	 * result; if two share an id, the later one wins.
	 */
	private List<Script> getScripts(Element root) {
		List<Script> scripts = ScriptHelper.element2Scripts(root);
		// 获取主键与对象的map
		Map<String, Script> map = new HashMap<>();
		for (Script script : scripts) {
			if (!StringUtil.isEmpty(script.getId())) {
				map.put(script.getId(), script);
			}
		}
		// 获取数据库中已经存在的
		List<Script> old = listScriptByIds(map.keySet());
		// 整合数据
		List<Script> result = ScriptHelper.combineScripts(map, old);
		// Imported scripts that already exist come back combined by ScriptHelper, and those whose
		// ids are not yet stored are appended after them.
		result.addAll(getNewScripts(old, map));
		return result;
	}
	
	/**
	 * get new scripts
	 */
	private List<Script> getNewScripts(List<Script> old, Map<String, Script> map) {
		List<Script> result = new ArrayList<>();
		List<String> oldIds = new ArrayList<>();
		// 获取数据库内已经存在的脚本主键集合。
		for (Script script : old) {
			oldIds.add(script.getId());
		}
		// 做差，获取不需要合并的导入脚本主键集合
		List<String> ids = new ArrayList<>(map.keySet());
		// Set difference on ids: imported A, B, C against stored B leaves A and C, which are
		// returned as new.
		ids.removeAll(oldIds);
		for (String id : ids) {
			result.add(map.get(id));
		}
		return result;
	}

}
